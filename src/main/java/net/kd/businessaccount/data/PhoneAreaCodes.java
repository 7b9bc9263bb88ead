/*
 * Static table of selectable phone area codes mapped to region names, filled once when the class
 * loads and kept in insertion order.
 */
package net.kd.businessaccount.data;

import java.util.LinkedHashMap;

/**
 * 可选的手机区号：区号到地区名称，按显示顺序排列
 */
public class PhoneAreaCodes {

    /**
     * Entries put here later also appear, at the end, on the selection screen.
     */
    public static final LinkedHashMap<String, String> Map = new LinkedHashMap<>();

    static {
        Map.put("+86", "\u4e2d\u56fd\u5927\u9646");
        Map.put("+852", "\u4e2d\u56fd\u9999\u6e2f");
        Map.put("+853", "\u4e2d\u56fd\u6fb3\u95e8");
        Map.put("+886", "\u4e2d\u56fd\u53f0\u6e7e");
    }
}
