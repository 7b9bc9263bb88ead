/*
 * Numbers below 10000 print as plain digits; larger ones print in units of ten thousand with one
 * rounded decimal and a w suffix. Locale.US keeps the decimal mark a dot, and rounding turns 19999
 * into "2.0w".
 */
package com.easefun.polyv.livecommon.ui.util;

import java.util.Locale;

/**
 * 数字的显示格式
 */
public class PLVNumberUtil {

    /**
     * 一万及以上以 w 为单位保留一位小数，如 12345 为 "1.2w"，9999 为 "9999"
     */
    public static String toWString(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.US, "%.1fw", number / 10000d);
    }
}
