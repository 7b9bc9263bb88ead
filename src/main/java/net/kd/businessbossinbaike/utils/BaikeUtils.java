/*
 * Formats timestamps relative to the current clock and turns cover addresses into carousel items.
 * Both methods are static and keep no state.
 */
package net.kd.businessbossinbaike.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.kd.businessbossinbaike.bean.BannerInfo;

/**
 * 百科显示用的工具：相对时间、封面轮播数据
 */
public class BaikeUtils {

    /**
     * Durations are in milliseconds to match System.currentTimeMillis.
     */
    private static final long Minute = 60 * 1000L;
    private static final long Hour = 60 * Minute;
    private static final long Day = 24 * Hour;

    private BaikeUtils() {
    }

    /**
     * 显示时间：一分钟内“刚刚”，一小时内“N分钟前”，一天内“N小时前”，今年内“MM-dd”，更早“yyyy-MM-dd”
     *
     * @param time 毫秒时间戳
     */
    public static String getDisplayTime(long time) {
        long now = System.currentTimeMillis();
        // A future timestamp gives a negative difference, which is below one minute and so shows
        // the first (just now) text.
        long diff = now - time;
        if (diff < Minute) {
            return "\u521a\u521a";
        }
        if (diff < Hour) {
            // Integer division rounds down: a difference of 150000 ms gives 2 minutes.
            return diff / Minute + "\u5206\u949f\u524d";
        }
        if (diff < Day) {
            return diff / Hour + "\u5c0f\u65f6\u524d";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Only differences of a day or more reach this point. The year is compared in the default
        // time zone, so a timestamp from last year shows the full year form even when it is only
        // two days old.
        boolean isThisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(isThisYear ? "MM-dd" : "yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 封面图地址转成轮播数据，地址为null时为空列表
     */
    public static List<BannerInfo> getBannerList(List<String> coverUrls) {
        List<BannerInfo> list = new ArrayList<>();
        if (coverUrls == null) {
            return list;
        }
        for (String url : coverUrls) {
            // Each address becomes one item, nulls included, and the input order is kept.
            list.add(new BannerInfo(url));
        }
        return list;
    }
}
