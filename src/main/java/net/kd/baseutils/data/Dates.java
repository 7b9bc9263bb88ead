/*
 * Collects SimpleDateFormat pattern strings. The trailing digit tells apart variants of the same
 * fields: 1 uses hyphens, 2 uses slashes and 3 uses Chinese year, month and day characters.
 */
package net.kd.baseutils.data;

public interface Dates {

    interface Format {
        /** @see java.text.SimpleDateFormat#format */
        String mm_ss                        = "mm:ss";
        String yyyy_MM_dd1                  = "yyyy-MM-dd";
        String yyyy_MM_dd2                  = "yyyy/MM/dd";
        String yyyy_MM_dd3                  = "yyyy年MM月dd日";
        String yyyy_MM_dd_HH_mm1            = "yyyy-MM-dd HH:mm";
        String yyyy_MM_dd_HH_mm_ss1         = "yyyy-MM-dd HH:mm:ss";
        /**
         * TimeTrackInfo.getRecordPath passes this same pattern string as a literal.
         */
        String yyyy_MM_dd_HH_mm_ss1_SSS     = "yyyy-MM-dd HH:mm:ss.SSS";
        String yyyy_MM_dd_HH_mm_ss2         = "yyyy/MM/dd HH:mm:ss";
        String yyyy_MM_dd_HH_mm_ss3         = "yyyy年MM月dd HH:mm:ss";
    }
}
