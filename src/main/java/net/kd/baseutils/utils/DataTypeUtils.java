/*
 * Tests whether a string reads as a number, integer, decimal, boolean or null, using a regular
 * expression or a case-insensitive comparison, and keeps no state between calls.
 */
package net.kd.baseutils.utils;

import java.util.regex.Pattern;

public class DataTypeUtils
{
    /**
     * 是否是数字
     */
    public static boolean isNumber(String value)
    {
        // The pattern allows an optional + or - followed only by digits, with no decimal point, so
        // "-42" passes and "4.2" does not.
        String regex = "^[-\\+]?[\\d]*$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(value).matches();
    }

    /**
     * 是否是整数
     */
    public static boolean isInteger(String value)
    {
        // Only digits are allowed, with no sign, so "-3" fails here even though isNumber accepts
        // it. matches() requires the whole string to fit.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(value).matches();
    }

    /**
     * 是否是浮点数
     */
    public static boolean isDecimal(String value)
    {
        String _value = value;
        // The value needs a dot with at least one digit after it: "-0.25" and ".5" pass, while
        // "3." and "3" fail. value must not be null here.
        return _value.matches("[-+]?\\d*\\.\\d+");
    }

    /**
     * 是否是true或false
     */
    public static boolean isBoolean(String value)
    {
        // toLowerCase makes the test case-insensitive, so "TRUE" and "False" pass, and a null
        // value gives false.
        return value != null && ("true".equals(value.toLowerCase()) || "false".equals(value.toLowerCase()));
    }

    /**
     * 是否是true
     */
    public static boolean isTrue(String value)
    {
        return value != null && "true".equals(value.toLowerCase());
    }

    /**
     * 是否是false
     */
    public static boolean isFalse(String value)
    {
        return value != null && "false".equals(value.toLowerCase());
    }

    /**
     * 是否是null
     */
    public static boolean isNull(Object value)
    {
        if (value instanceof String)
        {
            // For strings, the text "null" in any case counts as null and an empty string does
            // not. Any other value, including a null reference, counts only when it is null.
            return "null".equals(((String) value).toLowerCase());
        } else
        {
            return value == null;
        }
    }
}
