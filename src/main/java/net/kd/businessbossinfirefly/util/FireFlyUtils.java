/*
 * Delegates time formatting to the encyclopedia helper, so both modules show identical relative
 * times.
 */
package net.kd.businessbossinfirefly.util;

import net.kd.businessbossinbaike.utils.BaikeUtils;

/**
 * 萤火显示用的工具
 */
public class FireFlyUtils {

    private FireFlyUtils() {
    }

    /**
     * 显示时间，规则与百科相同（刚刚、N分钟前、N小时前、MM-dd、yyyy-MM-dd）
     */
    public static String getDisplayTime(long time) {
        return BaikeUtils.getDisplayTime(time);
    }
}
