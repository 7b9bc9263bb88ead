// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: logging to logcat.
package com.plv.thirdpart.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "PLV";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            sb.append(o).append(' ');
        }
        return sb.toString().trim();
    }
}
