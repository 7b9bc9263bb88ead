// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: time helpers.
package com.plv.thirdpart.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** The time in the format as milliseconds, or -1 when it cannot be read. */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** A count-down like "01:02:03" (hours shown only when there are any). */
    public static String toCountDownTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
