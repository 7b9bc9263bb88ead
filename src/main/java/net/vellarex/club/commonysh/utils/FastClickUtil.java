/*
 * Throttles clicks through one static timestamp shared by every caller, so a click on any button
 * blocks clicks on all others for 800 ms.
 */
package net.vellarex.club.commonysh.utils;

import android.os.SystemClock;

/**
 * 防止快速点击
 */
public class FastClickUtil {

    /**
     * 两次点击的最小间隔，毫秒
     */
    private static final long Min_Click_Interval = 800;
    private static long sLastClickTime;

    /**
     * 与上一次有效点击的间隔不足最小间隔时返回true（这次点击应忽略）；否则记下这次点击并返回false
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click yet, so the first call passes. Blocked clicks keep the old time:
        // clicks at 1000, 1500 and 1900 ms pass, block, pass.
        if (sLastClickTime != 0 && now - sLastClickTime < Min_Click_Interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
