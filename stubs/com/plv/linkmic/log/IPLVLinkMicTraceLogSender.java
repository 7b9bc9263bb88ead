// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: sends link-mic trace logs.
package com.plv.linkmic.log;

public interface IPLVLinkMicTraceLogSender {

    void setLogModuleClass(Class<?> logModuleClass);

    void submitTraceLog(String event, String message);
}
