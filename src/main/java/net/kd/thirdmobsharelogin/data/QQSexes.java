/*
 * Checks the sex value in a QQ profile. Each key is mapped to an identical value, so a known value
 * comes back unchanged.
 */
package net.kd.thirdmobsharelogin.data;

import java.util.HashMap;

/**
 * QQ资料的性别：资料中即为“男”“女”；其他值为null
 */
public class QQSexes {
    private static final HashMap<String, String> Map = new HashMap<>();

    static {
        Map.put("\u7537", "\u7537");
        Map.put("\u5973", "\u5973");
    }

    /**
     * Returns null for any other string and for null, since HashMap allows a null key lookup.
     */
    public static String get(String sex) {
        return Map.get(sex);
    }
}
