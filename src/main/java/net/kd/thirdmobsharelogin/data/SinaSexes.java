/*
 * Looks up the display text for a Sina Weibo profile gender code in a static table filled once
 * when the class loads; a code not in the table gives null.
 */
package net.kd.thirdmobsharelogin.data;

import java.util.HashMap;

/**
 * 新浪微博资料的性别：m 男，f 女，n 未知；其他值为null
 */
public class SinaSexes {
    private static final HashMap<String, String> Map = new HashMap<>();

    static {
        Map.put("m", "\u7537");
        Map.put("f", "\u5973");
        Map.put("n", "\u672a\u77e5");
    }

    public static String get(String sex) {
        return Map.get(sex);
    }
}
