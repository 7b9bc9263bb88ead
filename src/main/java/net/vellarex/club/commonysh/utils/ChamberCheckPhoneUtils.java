/*
 * Checks a phone string: values that TextUtils.isNull flags pass, and anything else must be 11
 * characters long, start with '1' and have a second character from 3 to 9. Only the length and the
 * first two characters are examined.
 */
package net.vellarex.club.commonysh.utils;

/**
 * 说明:检查输入手机号码
 * 手机号 = 1 + 3~9 + 9个数
 */
public class ChamberCheckPhoneUtils {
    public static final char[] Phone_Second_Number_Range = new char[]{'3', '4', '5', '6', '7', '8', '9'};

    public static boolean checkPhone(String phone) {
        if (TextUtils.isNull(phone)) {
            // An empty value counts as valid here, so a caller that needs a required field must
            // check for it separately.
            return true;
        }
        if (phone.length() != 11) {
            return false;
        }
        if (phone.charAt(0) != '1') {
            return false;
        } else {
            boolean is = false;//匹配不到第二位
            for (char c : Phone_Second_Number_Range) {
                if (c == phone.charAt(1)) {//匹配上了
                    is = true;
                    break;
                }
            }
            return is;
        }
    }
}
