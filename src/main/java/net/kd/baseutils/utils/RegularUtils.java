/*
 * Checks strings against precompiled patterns for digits, phone numbers, six-digit codes and color
 * notations, and counts characters beyond the Latin-1 range.
 */
package net.kd.baseutils.utils;

import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegularUtils {
    private static final Pattern Number = Pattern.compile("^\\d+$");
    /**
     * Exactly 11 digits with a leading 1, e.g. 12345678901; spaces, dashes and a country prefix
     * all fail.
     */
    private static final Pattern Phone_Number = Pattern.compile("^1\\d{10}$");
    private static final Pattern Verify_Code_6_Number = Pattern.compile("^\\d{6}$");
    /**
     * 3, 6 or 8 hex digits after '#', so #fff and #80FFFFFF match but #ffff does not.
     */
    private static final Pattern Hex_Color = Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    /**
     * Components are checked only as one to three digits, not as 0 to 255; spaces are allowed only
     * after the commas.
     */
    private static final Pattern Rgb_Color = Pattern.compile("^rgb\\(\\d{1,3},\\s*\\d{1,3},\\s*\\d{1,3}\\)$");
    /**
     * Alpha accepts forms such as 0, 1, .5 and 0.75, while 2 fails.
     */
    private static final Pattern Rgba_Color = Pattern.compile("^rgba\\(\\d{1,3},\\s*\\d{1,3},\\s*\\d{1,3},\\s*([01]|[01]?\\.\\d+)\\)$");

    /**
     * Null never matches, and matches() tests the whole string, not a substring.
     */
    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumber(String text) {
        return matches(Number, text);
    }

    /**
     * 是否手机号(1开头的11位数字)
     */
    public static boolean isPhoneNumber(String text) {
        return matches(Phone_Number, text);
    }

    /**
     * 是否6位数字验证码
     */
    public static boolean isVerifyCode6Number(String text) {
        return matches(Verify_Code_6_Number, text);
    }

    /**
     * 是否 #RGB、#RRGGBB、#AARRGGBB 颜色
     */
    public static boolean isHexColor(String text) {
        return matches(Hex_Color, text);
    }

    /**
     * 是否 rgb(r, g, b) 颜色
     */
    public static boolean isRgbColor(String text) {
        return matches(Rgb_Color, text);
    }

    /**
     * 是否 rgba(r, g, b, a) 颜色，a为0到1
     */
    public static boolean isRgbaColor(String text) {
        return matches(Rgba_Color, text);
    }

    /**
     * 是否可解析的颜色
     */
    public static boolean isColor(String text) {
        // Tries hex first and stops at the first pattern that matches; null gives false.
        return isHexColor(text) || isRgbColor(text) || isRgbaColor(text);
    }

    /**
     * 全角字符(非单字节字符，如中文)的个数
     */
    public static int countFullWidthChars(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars above 0xFF: "a中b" gives 1, Latin-1 letters such as é give 0, and
            // a character outside the BMP, such as an emoji, counts as 2.
            if (text.charAt(i) > 0xFF) {
                count++;
            }
        }
        return count;
    }
}
