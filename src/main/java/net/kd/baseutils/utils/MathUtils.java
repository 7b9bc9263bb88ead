/*
 * Formats counts as short strings. numberToDecimals divides by any divisor and rounds to a set
 * number of decimals, while the 千 and 万 variants scale by 1000 or 10000 and round half-up to one
 * or two places. Each method returns a number below its threshold unscaled, and the String
 * overloads return an empty string unless DataTypeUtils.isNumber accepts the text before
 * Long.parseLong runs.
 */
package net.kd.baseutils.utils;

import java.math.BigDecimal;

public class MathUtils {

    public static String numberToDecimals(int num, float divisor, int decimals, int startLen, String unit) {
        // Returns the plain number when divisor is 1, decimals is 0 or num is below startLen; for
        // example 999 with startLen 1000 gives "999".
        if (divisor != 1 && decimals != 0 && num >= startLen) {
            double p = Math.pow(10, decimals);
            // p is ten to the power of decimals. For example, num 12345 with divisor 1000
            // and decimals 1 gives p = 10 and round(123.45) / 10.0 = 12.3.
            return (Math.round(num / divisor * p) / p) + unit;
        }
        return num + "";
    }

    public static String numberToDecimals(long num, float divisor, int decimals, int startLen, String unit) {
        if (divisor != 1 && decimals != 0 && num >= startLen) {
            double p = Math.pow(10, decimals);
            return (Math.round(num / divisor * p) / p) + unit;
        }
        return num + "";
    }

    public static String numberToThousandTwo(String numStr, int startThousandLen) {
        // Text that is not a number gives an empty string instead of throwing.
        if (DataTypeUtils.isNumber(numStr)) {
            long num = Long.parseLong(numStr);
            return numberToThousandTwo(num, startThousandLen);
        }
        return "";
    }

    public static String numberToThousandOne(String numStr, int startThousandLen) {
        if (DataTypeUtils.isNumber(numStr)) {
            long num = Long.parseLong(numStr);
            return numberToThousandOne(num, startThousandLen);
        }
        return "";
    }

    public static String numberToThousandTwo(long num, int startThousandLen) {
        if (num < startThousandLen) {
            return num + "";
        }
        double thousand = num / 1000d;

        BigDecimal bigDecimal = new BigDecimal(thousand);
        // Rounding mode 4 is BigDecimal's half-up mode. For 12340 the value 12.34 keeps two places
        // and returns "12.34千".
        bigDecimal = bigDecimal.setScale(2, 4);
        double result = bigDecimal.doubleValue();
        String resultStr = result + "千";
        if (resultStr.contains(".")) {
            // A value with zero cents prints as one decimal: 12000 becomes 12.0, and appending "0"
            // gives "12.00千".
            if (resultStr.endsWith(".0千")) {
                return result + "0千";
            }
            return resultStr;
        } else {
            return result + ".00千";
        }
    }

    public static String numberToThousandOne(long num, int startThousandLen) {
        if (num < startThousandLen) {
            return num + "";
        }
        double thousand = num / 1000d;

        BigDecimal bigDecimal = new BigDecimal(thousand);
        // With one place, 12000 gives 12.0, printed directly as "12.0千".
        bigDecimal = bigDecimal.setScale(1, 4);
        double result = bigDecimal.doubleValue();
        String resultStr = result + "千";
        if (resultStr.contains(".")) {
            return resultStr;
        } else {
            return result + ".0千";
        }
    }

    public static String numberToTenThousandTwo(String numStr, int startTenThousandLen) {
        if (DataTypeUtils.isNumber(numStr)) {
            long num = Long.parseLong(numStr);
            return numberToTenThousandTwo(num, startTenThousandLen);
        }
        return "";
    }

    public static String numberToTenThousandOne(String numStr, int startTenThousandLen) {
        if (DataTypeUtils.isNumber(numStr)) {
            long num = Long.parseLong(numStr);
            return numberToTenThousandOne(num, startTenThousandLen);
        }
        return "";
    }

    public static String numberToTenThousandTwo(long num, int startTenThousandLen) {
        if (num < startTenThousandLen) {
            return num + "";
        }
        // Same steps as the thousand version with 10000 as the unit: 123400 gives "12.34万" and
        // 120000 gives "12.00万".
        double TenThousand = num / 10000d;

        BigDecimal bigDecimal = new BigDecimal(TenThousand);
        bigDecimal = bigDecimal.setScale(2, 4);
        double result = bigDecimal.doubleValue();
        String resultStr = result + "万";
        if (resultStr.contains(".")) {
            if (resultStr.endsWith(".0万")) {
                return result + "0万";
            }
            return resultStr;
        } else {
            return result + ".00万";
        }
    }

    public static String numberToTenThousandOne(long num, int startTenThousandLen) {
        if (num < startTenThousandLen) {
            return num + "";
        }
        double TenThousand = num / 10000d;

        BigDecimal bigDecimal = new BigDecimal(TenThousand);
        // One place, half-up: 125000 gives 12.5 and returns "12.5万".
        bigDecimal = bigDecimal.setScale(1, 4);
        double result = bigDecimal.doubleValue();
        String resultStr = result + "万";
        if (resultStr.contains(".")) {
            return resultStr;
        } else {
            return result + ".0万";
        }
    }

}
