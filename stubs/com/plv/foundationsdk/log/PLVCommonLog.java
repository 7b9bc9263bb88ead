// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the SDK's log, to logcat.
package com.plv.foundationsdk.log;

import android.util.Log;

public final class PLVCommonLog {

    private PLVCommonLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
