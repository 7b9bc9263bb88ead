/*
 * True when the device runs API level 30 or newer.
 */
package net.kd.baseutils.utils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class BuildUtils {

    /**
     * 是否Android 11(R)及以上
     */
    public static boolean aboveEqualR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
