// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: link-mic trace logs, to logcat.
package com.plv.linkmic.log;

import android.util.Log;

public class PLVLinkMicTraceLogSender implements IPLVLinkMicTraceLogSender {

    private Class<?> logModuleClass;

    @Override
    public void setLogModuleClass(Class<?> logModuleClass) {
        this.logModuleClass = logModuleClass;
    }

    /** With no log service here, the trace goes to logcat. */
    @Override
    public void submitTraceLog(String event, String message) {
        Log.i(logModuleClass != null ? logModuleClass.getSimpleName() : "PLVLinkMic", event + ": " + message);
    }
}
