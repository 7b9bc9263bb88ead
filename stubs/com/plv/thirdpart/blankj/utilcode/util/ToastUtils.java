// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: toasts.
package com.plv.thirdpart.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int textRes) {
        show(Utils.getApp().getString(textRes), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        MAIN.post(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }
}
