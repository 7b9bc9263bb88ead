/*
 * Formats and parses epoch-millisecond times for display and picker text. All formatting and
 * parsing goes through format and parse, which build a new SimpleDateFormat with Locale.CHINA in
 * the device's default time zone on every call. Day boundaries come from getDayStart, and relative
 * points such as yesterday or a month ago come from getMonthsAgo counting back from today's
 * midnight. The relative display methods read the system clock themselves, while the countdown and
 * duration methods are plain arithmetic on the Second to Day constants. Parsing methods report
 * failure with 0, "" or the input string instead of throwing.
 */
package net.vellarex.club.commonysh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * <p>
 * Timestamps are epoch milliseconds unless a method says otherwise. Date strings that the pickers
 * and the workbench pages pass around are "yyyy-MM-dd" (a day) or "yyyy-MM-dd HH:mm" (a picked
 * time).
 */
public class TimeUtils {

    private static final long Second = 1000L;
    private static final long Minute = 60 * Second;
    private static final long Hour = 60 * Minute;
    /**
     * 86,400,000 ms; counts built from it assume every day has 24 hours, unlike the Calendar-based
     * methods.
     */
    private static final long Day = 24 * Hour;

    private static String format(long time, String pattern) {
        // A formatter per call costs an allocation but shares no mutable SimpleDateFormat between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static Date parse(String date, String pattern) throws ParseException {
        // parse(String) stops where the pattern ends and ignores trailing text, so a text with
        // seconds parses under "yyyy-MM-dd HH:mm" with the seconds dropped.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    /**
     * 年-月-日 时:分，与时间选择器给出的文本相同
     */
    public static String getFormatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间选择器的文本（年-月-日 时:分）转为时间戳；解析失败返回0
     */
    public static long formatDate2Timestamp(String date) {
        try {
            // A null or malformed text throws inside parse and ends as 0, so callers cannot tell a
            // failed parse from time 0.
            return parse(date, "yyyy-MM-dd HH:mm").getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getFormatYmd(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getYMD(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getCardFormatYmd(long time) {
        return format(time, "yyyy/MM/dd");
    }

    /**
     * 年月日，如 2023年05月01日
     */
    public static String getFormatYmdC(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /**
     * 年，如 2023年
     */
    public static String getFormatYC(long time) {
        return format(time, "yyyy年");
    }

    /**
     * 月-日，月带“月”字，如 5月-01；调用方按“-”拆出月和日
     */
    public static String getFormatMcd(long time) {
        return format(time, "M月-dd");
    }

    /**
     * 月日，如 05月01日
     */
    public static String getFormatMouthDay(long time) {
        return format(time, "MM月dd日");
    }

    public static String getFormatMouthDay2(long time) {
        return format(time, "MM.dd");
    }

    public static String getFormatDateMmDdHhMm(long time) {
        return format(time, "MM月dd日 HH:mm");
    }

    public static String getFormatYmdHhMm(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getFormatYmdHhMm_ticket(long time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    public static String getFormatYmdHhMmSs(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 年-月-日 时:分:秒，精确到秒
     */
    public static String getFormatYmdHhMmSs_Second(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳文本为空或不是数字时返回""
     */
    public static String getFormatYmdHhMmSs_Second(String time) {
        try {
            // Long.parseLong throws NumberFormatException for null, "" and non-digit text, all of
            // which map to "".
            return getFormatYmdHhMmSs_Second(Long.parseLong(time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 时间戳文本转为 年-月-日 时:分:秒；为空或不是数字时返回""
     */
    public static String getYmdHms(String time) {
        return getFormatYmdHhMmSs_Second(time);
    }

    public static String getYSCardCouponYmd(long time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String getYSCardOrderYmdHm(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getYSCardOrderYmdHms(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getPictureLiveTime(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * 年-月，接口查询用
     */
    public static String getYm(long time) {
        return format(time, "yyyy-MM");
    }

    /**
     * 年月，显示用，如 2023年05月
     */
    public static String getYm2(long time) {
        return format(time, "yyyy年MM月");
    }

    /**
     * 开始时间和结束时间连成一段；一方为空时只显示另一方
     */
    public static String getStartEndTime(String startTime, String endTime) {
        if (android.text.TextUtils.isEmpty(startTime)) {
            // Both empty gives ""; an empty start with a null end also gives "".
            return endTime == null ? "" : endTime;
        }
        if (android.text.TextUtils.isEmpty(endTime)) {
            return startTime;
        }
        return startTime + " - " + endTime;
    }

    public static String getStartEndTime_ticket(String startTime, String endTime) {
        if (android.text.TextUtils.isEmpty(startTime)) {
            return endTime == null ? "" : endTime;
        }
        if (android.text.TextUtils.isEmpty(endTime)) {
            return startTime;
        }
        return startTime + " 至 " + endTime;
    }

    /**
     * 活动时间：同一天显示 月.日 时:分-时:分，否则两端都带月日
     */
    public static String getLiveActivityTime(long startTime, long endTime) {
        String start = format(startTime, "MM.dd HH:mm");
        if (isSameDay(startTime, endTime)) {
            // Example: 19:00 to 21:00 on one day gives "MM.dd 19:00-21:00"; an end on a later day
            // repeats MM.dd before its time.
            return start + "-" + format(endTime, "HH:mm");
        }
        return start + "-" + format(endTime, "MM.dd HH:mm");
    }

    /**
     * 与今年同年只显示 月-日 时:分，否则带上年份
     */
    public static String formatNewYears(long time, long now) {
        // now is supplied by the caller, so the result depends only on the two arguments and the
        // time zone.
        return isSameYear(time, now) ? format(time, "MM-dd HH:mm") : format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 距今的天数（不足一天为0），跑马灯显示“N天前”用
     */
    public static long getActivityMarqueeTime(long time) {
        // Both ends are snapped to midnight, so this counts calendar days: 23:59 yesterday gives 1
        // even if only minutes ago. A future time gives a negative difference, clamped to 0.
        long diff = getTodayStartTime() - getDayStart(time);
        return Math.max(0, diff / Day);
    }

    /**
     * 列表显示的发布时间：一分钟内“刚刚”，一小时内“N分钟前”，一天内“N小时前”，昨天“昨天”，
     * 今年内 月-日，更早 年-月-日
     */
    public static String getDisplayTime(long time) {
        return getDisplayTime("-", time);
    }

    /**
     * 同 getDisplayTime(long)，较早日期的年、月、日之间用 separator 分隔
     */
    public static String getDisplayTime(String separator, long time) {
        long now = System.currentTimeMillis();
        // A time in the future gives a negative diff and so shows "刚刚".
        long diff = now - time;
        if (diff < Minute) {
            return "刚刚";
        }
        if (diff < Hour) {
            return diff / Minute + "分钟前";
        }
        if (diff < Day) {
            return diff / Hour + "小时前";
        }
        // Reached only when diff is at least 24 hours: at 01:00, a time at 00:30 yesterday is 24.5
        // hours old and shows "昨天", while at 23:00 a time at 23:30 yesterday already showed
        // "23小时前".
        if (time >= getYesterdayStartTime()) {
            return "昨天";
        }
        // The separator is quoted so SimpleDateFormat treats it as literal text; with "." an
        // earlier date this year prints as MM.dd.
        String pattern = isSameYear(time, now) ? "MM'" + separator + "'dd" : "yyyy'" + separator + "'MM'" + separator + "'dd";
        return format(time, pattern);
    }

    /**
     * 资讯列表的日期：今天显示 时:分，昨天“昨天”，今年内 月-日，更早 年-月-日
     */
    public static String getDateListRule(long time) {
        // Future times also pass this test and show only hour and minute.
        if (time >= getTodayStartTime()) {
            return format(time, "HH:mm");
        }
        if (time >= getYesterdayStartTime()) {
            return "昨天";
        }
        return isSameYear(time, System.currentTimeMillis()) ? format(time, "MM-dd") : format(time, "yyyy-MM-dd");
    }

    /**
     * 日期文本转为时间戳，认 年-月-日 时:分:秒、年-月-日 时:分 和 年-月-日；都不是时返回0
     */
    public static long getTimeInMillis(String date) {
        if (android.text.TextUtils.isEmpty(date)) {
            return 0;
        }
        // Order matters: because trailing text is ignored, trying "yyyy-MM-dd" first would accept
        // a full timestamp and drop its time, so the longest pattern goes first and shorter texts
        // fail it before reaching theirs.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return parse(date, pattern).getTime();
            } catch (ParseException ignored) {
            }
        }
        // Unparseable text gives 0, which compareDate then treats as earlier than any real date.
        return 0;
    }

    /**
     * 今天，年-月-日
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 给定日期（年-月-日）的前一天
     */
    public static String getLastDay(String date) {
        return addDays(date, -1);
    }

    /**
     * 给定日期（年-月-日）的后一天
     */
    public static String getTomorrowDay(String date) {
        return addDays(date, 1);
    }

    /**
     * days天前的日期，年-月-日
     */
    public static String getPreviousDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // The current time of day is kept, but only the date part is formatted.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * days天前的日期，年-月-日
     */
    public static String getBeforeDaysTime(int days) {
        return getPreviousDate(days);
    }

    private static String addDays(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(date, "yyyy-MM-dd"));
            // Calendar.add rolls across month and year ends, so the day before the 1st of a month
            // is the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format(calendar.getTimeInMillis(), "yyyy-MM-dd");
        } catch (Exception e) {
            // On any failure, including null input, the input is returned unchanged.
            return date;
        }
    }

    /**
     * 图表横轴的日期：年-月-日 缩为 月-日；不是这个格式时原样返回
     */
    public static String getDateAxisValue(String date) {
        try {
            return format(parse(date, "yyyy-MM-dd").getTime(), "MM-dd");
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * date1 早于 date2（年-月-日）时返回true
     */
    public static boolean compareDate(String date1, String date2) {
        // Either side that fails to parse counts as 0.
        return getTimeInMillis(date1) < getTimeInMillis(date2);
    }

    /**
     * time1 早于 time2 时返回true
     */
    public static boolean compareDate(long time1, long time2) {
        return time1 < time2;
    }

    public static boolean isSameYear(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    private static boolean isSameDay(long time1, long time2) {
        // Compares local midnights, so "same day" is judged in the device's time zone.
        return getDayStart(time1) == getDayStart(time2);
    }

    /**
     * 从lastTime到现在已过了days天（含）以上时返回true
     */
    public static boolean daysIsOver(long lastTime, int days) {
        // Day is a long, so days * Day is computed in long arithmetic; the test counts elapsed
        // 24-hour periods, not calendar days.
        return System.currentTimeMillis() - lastTime >= days * Day;
    }

    private static long getDayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // All four fields must be cleared so that two times on the same day give an identical
        // value for isSameDay.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天0点的时间戳
     */
    public static Long getTodayStartTime() {
        return getDayStart(System.currentTimeMillis());
    }

    /**
     * 昨天0点的时间戳
     */
    public static Long getYesterdayStartTime() {
        // Zero months and one day back from today's midnight.
        return getMonthsAgo(0, 1);
    }

    /**
     * 一个月前当天0点的时间戳
     */
    public static Long getOneMouthStartTime() {
        return getMonthsAgo(1, 0);
    }

    /**
     * 半年前当天0点的时间戳
     */
    public static Long getSixMouthStartTime() {
        return getMonthsAgo(6, 0);
    }

    /**
     * 一年前当天0点的时间戳
     */
    public static Long getOneYearStartTime() {
        return getMonthsAgo(12, 0);
    }

    private static long getMonthsAgo(int months, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStartTime());
        // Months go back first; from the 31st, Calendar clamps to the last day of a shorter month.
        calendar.add(Calendar.MONTH, -months);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * 倒计时的天数
     */
    public static String millisecond2Day(long millisecond) {
        // Negative remaining time is clamped, so an expired countdown shows 0.
        return String.valueOf(Math.max(0, millisecond) / Day);
    }

    /**
     * 倒计时除去整天后的小时，两位
     */
    public static String millisecond2H(long millisecond) {
        // Example: 93,784,000 ms is 1 day, 2 h, 3 min and 4 s, giving "1", "02", "03" and "04"
        // from these four methods.
        return twoDigits(Math.max(0, millisecond) % Day / Hour);
    }

    /**
     * 倒计时除去整小时后的分钟，两位
     */
    public static String millisecond2M(long millisecond) {
        return twoDigits(Math.max(0, millisecond) % Hour / Minute);
    }

    /**
     * 倒计时除去整分钟后的秒，两位
     */
    public static String millisecond2S(long millisecond) {
        return twoDigits(Math.max(0, millisecond) % Minute / Second);
    }

    /**
     * 除去整天后的 时:分:秒，如 03:05:09
     */
    public static String millisecond2HMS(long millisecond) {
        return millisecond2H(millisecond) + ":" + millisecond2M(millisecond) + ":" + millisecond2S(millisecond);
    }

    /**
     * 时长：不足一小时为 分:秒，否则 时:分:秒
     */
    public static String millisecond2Hms(long millisecond) {
        // Integer division drops leftover milliseconds, so 1,999 ms shows "00:01".
        return formatSecondDateTime(millisecond / Second);
    }

    /**
     * 秒数表示的时长：不足一小时为 分:秒，否则 时:分:秒
     */
    public static String formatSecondDateTime(long seconds) {
        seconds = Math.max(0, seconds);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Hours are not capped at 24: 90,000 seconds gives "25:00:00", 3,725 gives "01:02:05"
            // and 125 gives "02:05".
            return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(secs);
        }
        return twoDigits(minutes) + ":" + twoDigits(secs);
    }

    private static String twoDigits(long value) {
        // Pads only single digits; 100 or more prints in full.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
