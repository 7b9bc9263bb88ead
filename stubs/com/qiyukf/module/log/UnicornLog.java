// Stand-in for Qiyu customer service (com.qiyukf), a service that cannot be had here: the SDK's log, to logcat.
package com.qiyukf.module.log;

import android.util.Log;

public final class UnicornLog {

    private UnicornLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
