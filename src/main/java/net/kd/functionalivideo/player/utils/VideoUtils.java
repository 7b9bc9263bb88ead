/*
 * Formats a duration in milliseconds as playback time text.
 */
package net.kd.functionalivideo.player.utils;

import java.util.Locale;

/**
 * 视频工具
 */
public class VideoUtils {

    /**
     * 毫秒转为时长文字：不足一小时为 mm:ss，否则为 hh:mm:ss
     */
    public static String stringForTime(int timeMs) {
        // Zero and negative inputs both show 00:00.
        if (timeMs <= 0) {
            return "00:00";
        }
        // Whole seconds only: 3725000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, shown
        // as 01:02:05, while 65000 ms gives 01:05.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
