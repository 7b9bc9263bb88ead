/*
 * Looks up the display text for a WeChat profile gender number in a SparseArray filled once at
 * class load; any number other than 0, 1 or 2 gives null.
 */
package net.kd.thirdmobsharelogin.data;

import android.util.SparseArray;

/**
 * 微信资料的性别：1 男，2 女，0 未知；其他值为null
 */
public class WeChatSexes {
    private static final SparseArray<String> Map = new SparseArray<>();

    static {
        Map.put(0, "\u672a\u77e5");
        Map.put(1, "\u7537");
        Map.put(2, "\u5973");
    }

    public static String get(int sex) {
        return Map.get(sex);
    }
}
