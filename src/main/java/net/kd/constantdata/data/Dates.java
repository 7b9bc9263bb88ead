/*
 * Date and time pattern strings built from the letters yyyy, MM, dd, HH, mm and ss, plus
 * single-character unit strings written as Unicode escapes.
 */
package net.kd.constantdata.data;

public interface Dates {
    String yyyy_MM_dd                 = "yyyy-MM-dd";
    String yyyy_MM_dd_HH_mm           = "yyyy-MM-dd HH:mm";
    String yyyy_MM_dd_HH_mm_ss        = "yyyy-MM-dd HH:mm:ss";
    String HH_mm_ss                   = "HH:mm:ss";
    String MM_dd_HH_mm                = "MM-dd HH:mm";
    String yyyy年MM月                  = "yyyy\u5e74MM\u6708";
    String yyyy年MM月dd日               = "yyyy\u5e74MM\u6708dd\u65e5";
    String yyyy年MM月dd日HH月mm日        = "yyyy\u5e74MM\u6708dd\u65e5 HH\u65f6mm\u5206";

    /**
     * Year's escape is the one that follows yyyy in the patterns above, and Day's the one that
     * follows dd.
     */
    String Year   = "\u5e74";
    String Month  = "\u6708";
    String Day    = "\u65e5";
    String Hour   = "\u65f6";
    String Minute = "\u5206";
    String Second = "\u79d2";

    String HH月mm分                    = "HH\u6708mm\u5206";
    String mm分ss秒                    = "mm\u5206ss\u79d2";
}
