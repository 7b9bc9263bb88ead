/*
 * Formats millisecond timestamps and durations as text, with digits in the default locale.
 */
package net.kd.baseutils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 格式化时间戳
     *
     * @param time    毫秒时间戳
     * @param pattern 格式，如 yyyy-MM-dd
     */
    public static String getTime(long time, String pattern) {
        // A new SimpleDateFormat is built on each call and uses the default time zone; an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 格式化时长：不足一小时为 mm:ss，否则为 HH:mm:ss
     *
     * @param millis 毫秒
     */
    public static String formatTime(long millis) {
        // Negative input is clamped to 0 and partial seconds are dropped: 3,725,000 ms gives 3725
        // s, which is 1 h 2 min 5 s, so "01:02:05"; 65,000 ms gives "01:05".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, second);
    }

    /**
     * 格式化时长为 HH:mm:ss
     *
     * @param millis 毫秒
     */
    public static String formatHMS(long millis) {
        // Hours do not wrap at 24; 90,000,000 ms gives "25:00:00".
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
