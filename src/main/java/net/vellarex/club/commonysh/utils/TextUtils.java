/*
 * Formats strings for display: fallbacks for empty or "null" text, count shortening into
 * ten-thousand (万), ten-million (千万) and hundred-million (亿) units, HTML tag stripping, a
 * code-to-range lookup and a mobile number check. isNull is the shared guard most converters call
 * first, so empty input and the literal text "null" get the same fallback. The converters differ
 * in how they pick a unit (numeric range versus digit count), in rounding and in suffix. A caller
 * must pick the variant whose output format it expects.
 */
package net.vellarex.club.commonysh.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.R;

/**
 * 不要轻易修改方法
 */
public class TextUtils {

    /**
     * Unit suffixes and divisors: the two unit strings and the two largest divisors feed
     * numberToStrWithDecimalPoint2, and TEN_THOUSAND feeds amountConversion.
     */
    private static final String MILLION_UNIT = "万";
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final BigDecimal ONE_HUNDRED_THOUSAND = new BigDecimal(100000);
    private static final BigDecimal Ten_Million = new BigDecimal(10000000);
    private static final BigDecimal ONE_HUNDRED_MILLION = new BigDecimal(100000000);
    private static final String BILLION_UNIT = "亿";
    /**
     * string为空时，返回“”
     */
    public static String getNotNullStr(String string) {
        if (android.text.TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }

    /**
     * string为空或为“null”时，返回true
     */
    public static boolean isNull(String string) {
        // Only the exact lowercase text "null" counts, so "NULL" or " null" pass through callers
        // such as getPlaceholderText as ordinary strings.
        if (android.text.TextUtils.isEmpty(string)) {
            return true;
        }else {
            return string.equals("null");
        }
    }

    /**
     * string为空时，返回假数据
     */
    public static String getPlaceholderText(String text){
        if (isNull(text)){
            return "缺失";
        }
        return text;
    }

    /**
     * Ranges by value: 1–9999 come back as typed, 10000–99999999 become whole ten-thousands and
     * 100000000–1999999999 whole hundred-millions, each with the plain or "plus" resource suffix
     * depending on the remainder. For example, "23456" gives 2 plus the ten_thousand_plus text and
     * "50000" gives 5 plus ten_thousand. Zero, negatives and 2000000000 upward fall out of every
     * branch and return "", while text that parseInt rejects returns "0".
     */
    public static String getDisplayValue(String viewValue) {
        if (!android.text.TextUtils.isEmpty(viewValue)) {
            try {
                int number = Integer.parseInt(viewValue);
                if (number > 0 && number < 10000) {
                    return viewValue;//几千播放量，展示数字
                } else if (number >= 10000 && number < 100000000) {
                    //几万播放量到几千万播放量,展示  xx万
                    int toW = number / 10000;
                    //如果能够被10000整除
                    if (number % 10000 == 0) {
                        return toW + ResUtils.getString(R.string.ten_thousand);
                    } else {
                        return toW + ResUtils.getString(R.string.ten_thousand_plus);//不能被10000整除 是xx万+
                    }

                } else if (number >= 100000000 && number < 2000000000) {
                    //亿
                    int hundredM = number / 100000000;
                    //如果能够被100000000整除
                    if (number % 100000000 == 0) {
                        return hundredM + ResUtils.getString(R.string.one_hundred_million);
                    } else {
                        return hundredM + ResUtils.getString(R.string.one_hundred_million_plus);//不能被100000000整除 是xx亿+
                    }
                }

            } catch (Exception e) {
                return "0";
            }
        }
        return "";

    }

    /**
     * Same ranges and suffixes as getDisplayValue, except that 0 is in the first range, so "0"
     * comes back as "0" rather than "".
     */
    public static String getDisplayValue2(String viewValue) {

        if (!android.text.TextUtils.isEmpty(viewValue)) {
            try {
                int number = Integer.parseInt(viewValue);
                if (number >= 0 && number < 10000) {
                    return viewValue;//几千播放量，展示数字
                } else if (number >= 10000 && number < 100000000) {
                    //几万播放量到几千万播放量,展示  xx万
                    int toW = number / 10000;
                    //如果能够被10000整除
                    if (number % 10000 == 0) {
                        return toW + ResUtils.getString(R.string.ten_thousand);
                    } else {
                        return toW + ResUtils.getString(R.string.ten_thousand_plus);//不能被10000整除 是xx万+
                    }

                } else if (number >= 100000000 && number < 2000000000) {
                    //亿
                    int hundredM = number / 100000000;
                    //如果能够被100000000整除
                    if (number % 100000000 == 0) {
                        return hundredM + ResUtils.getString(R.string.one_hundred_million);
                    } else {
                        return hundredM + ResUtils.getString(R.string.one_hundred_million_plus);//不能被100000000整除 是xx亿+
                    }
                }

            } catch (Exception e) {
                return "0";
            }
        }
        return "";

    }

    /**
     * 数量转换
     * 条件：小于万数字，显示数字；大于万，保留一位小数。
     */
    public static String getDisplayValue3(String viewValue) {

        // Divides by 10000 or 100000000 at scale 1 with RoundingMode.DOWN, so the tenth is
        // truncated and a zero tenth stays. "123456" gives 12.3 and "10000" gives 1.0, each
        // followed by the ten_thousand text, and "150000000" gives 1.5 with the
        // one_hundred_million text. Negatives and values from 2000000000 upward return "", and
        // unparsable text returns "0".
        if (!android.text.TextUtils.isEmpty(viewValue)) {
            try {
                int number = Integer.parseInt(viewValue);
                if (number >= 0 && number < 10000) {
                    return viewValue;//几千播放量，展示数字
                } else if (number >= 10000 && number < 100000000) {
                    BigDecimal decimal = new BigDecimal(number);
                    BigDecimal decimal2 = decimal.divide(BigDecimal.valueOf(10000),1, RoundingMode.DOWN);
                    return decimal2 + ResUtils.getString(R.string.ten_thousand);

                } else if (number >= 100000000 && number < 2000000000) {
                    BigDecimal decimal = new BigDecimal(number);
                    BigDecimal decimal2 = decimal.divide(BigDecimal.valueOf(100000000),1, RoundingMode.DOWN);
                    return decimal2 + ResUtils.getString(R.string.one_hundred_million);
                }

            } catch (Exception e) {
                return "0";
            }
        }
        return "";

    }


    /**
     * The steps run in this order because the last pattern removes every remaining tag; run first,
     * it would delete the <p ...> and <br> tags before they could become CRLF. The first pattern
     * needs a space after p, so a bare <p> is simply deleted. A null content throws.
     */
    public static String stripHtml(String content) {
        content = content.replaceAll("<p .*?>", "\r\n"); // <p> 标签改为换行
        content = content.replaceAll("<br\\s*/?>", "\r\n"); // 换行
        content = content.replaceAll("\\<.*?>", ""); // 去掉其它的<>之间的东西
        return content;
    }

    public static String numberToStr(String viewValue, int decimal) {
        // The unit is chosen by character count, not value: 5–6 characters divide by 10000 with
        // suffix "W", more than 8 divide by 100000000 with suffix "E", and 1–4, 7 or 8 characters
        // come back unchanged. The quotient is a double made into a BigDecimal and rounded half-up
        // to the given places, e.g. "123456" with decimal 1 gives 12.3456, then "12.3W". Text that
        // Long.parseLong rejects throws NumberFormatException.
        if (isNull(viewValue)) {
            return "0";
        }
        long viewLong = Long.parseLong(viewValue);
        int length = viewValue.length();
        if (length > 4 && length < 7) {
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 10000);
            viewValue = numberMultiplier.setScale(decimal, BigDecimal.ROUND_HALF_UP) + "W";
        } else {
            if (length > 8) {
                BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 100000000);
                LogUtils.d("numberToStr", "  " + numberMultiplier);
                viewValue = numberMultiplier.setScale(decimal, BigDecimal.ROUND_HALF_UP) + "E";
            }
        }
        return viewValue;
    }

    public static String numberToStr2(String viewValue) {
        // Digit count picks the unit and the quotient is truncated to a whole number: "1234567" (7
        // digits) gives 123万+, "12345678" gives 1千万+ and "987654321" gives 9亿+. Values of 1–4
        // digits are returned as they are.
        if (isNull(viewValue)) {
            return "0";
        }
        long viewLong = Long.parseLong(viewValue);
        if (viewValue.length() <= 4) {
            viewValue = "" + viewValue;
            return viewValue;
        } else if (viewValue.length() >= 5 && viewValue.length() <= 7) {//1万-千万
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 10000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN) + "万+";
        }
        else if (viewValue.length() == 8) {//千万
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 10000000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN).toString() + "千万+";
        } else if (viewValue.length() >= 9) {//亿
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 100000000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN) + "亿+";
        }
        return viewValue;
    }

    /**
     * 超过12位数字显示为∞
     */
    public static String numberToStr3(String viewValue) {
        // Same as numberToStr2 up to 8 digits. Then 9–11 digits give whole 亿+, exactly 12 digits
        // are divided by 100000000000 with the suffix 千万亿+, and 13 or more give "∞"; e.g.
        // "123456789012" gives 1千万亿+. Text too long for Long.parseLong throws before any length
        // check.
        if (isNull(viewValue)) {
            return "0";
        }
        long viewLong = Long.parseLong(viewValue);
        if (viewValue.length() <= 4) {
            return viewValue;
        } else if (viewValue.length() >= 5 && viewValue.length() <= 7) {//1万-千万
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 10000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN) + "万+";
        } else if (viewValue.length() == 8) {//千万
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 10000000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN).toString() + "千万+";
        } else if (viewValue.length() >= 9 && viewValue.length() <= 11) {//亿
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 100000000);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN) + "亿+";
        } else if (viewValue.length() == 12) {//千亿
            BigDecimal numberMultiplier = new BigDecimal(viewLong * 1.000000 / 100000000000L);
            viewValue = numberMultiplier.setScale(0, BigDecimal.ROUND_DOWN).toString() + "千万亿+";
        } else if (viewValue.length() >= 12) {//千亿以上
            viewValue = "∞";
        }
        return viewValue;
    }

    public static String numberToStrWithDecimalPoint(String viewValue) {
        // Digit-count units as in numberToStr2, but with one truncated decimal and no "+": "12345"
        // gives 1.2万, "10000" gives 1.0万 and "12345678" gives 1.2千万. BigDecimal.valueOf takes the
        // double's shortest decimal text, so truncation works on 1.2345 rather than its binary
        // expansion.
        if (isNull(viewValue)) {
            return "0";
        }
        long viewLong = Long.parseLong(viewValue);
        if (viewValue.length() <= 4) {
            return viewValue;
        } else if (viewValue.length() >= 5 && viewValue.length() <= 7) {//1万-千万
            BigDecimal numberMultiplier = BigDecimal.valueOf(viewLong * 1.000000 / 10000);
            viewValue = numberMultiplier.setScale(1, BigDecimal.ROUND_DOWN) + "万";
        } else if (viewValue.length() == 8) {//千万
            BigDecimal numberMultiplier = BigDecimal.valueOf(viewLong * 1.000000 / 10000000);
            viewValue = numberMultiplier.setScale(1, BigDecimal.ROUND_DOWN).toString() + "千万";
        } else if (viewValue.length() >= 9) {//亿
            BigDecimal numberMultiplier = BigDecimal.valueOf(viewLong * 1.000000 / 100000000);
            viewValue = numberMultiplier.setScale(1, BigDecimal.ROUND_DOWN) + "亿";
        }
        return viewValue;
    }


    /**
     *  除以一万，保留一位小数（向下取整），并去掉末尾的0
     */

    public static String amountConversion(String viewValue) {
        // Returns null, not "0", for empty or "null" input.
        if (isNull(viewValue)) {
            return null;
        }
        BigDecimal viewLong = new BigDecimal(viewValue);
        // Rounding mode 1 is BigDecimal.ROUND_DOWN, which truncates toward zero at one decimal.
        // stripTrailingZeros then drops a zero tenth, so "15999" gives "1.5" and "20000" gives
        // "2". Non-numeric text throws NumberFormatException.
        viewLong = viewLong.divide(TEN_THOUSAND, 1, 1);
        viewValue = viewLong.stripTrailingZeros().toPlainString();
        return viewValue;
    }

    public static String getSupplyDemandMoneyValue(String viewValue) {
        if (android.text.TextUtils.isEmpty(viewValue)) {
            return "";
        }
        String result = "";
        // Codes "0" to "4" map to fixed amount-range labels; any other non-empty code leaves
        // result as "".
        switch (viewValue) {
            case "1":
                result = "10-50万";
                break;
            case "2":
                result = "50-100万";
                break;
            case "3":
                result = "100-500万";
                break;
            case "4":
                result = "500万以上";
                break;
            case "0":
                result = "10万以下";
                break;
        }

        return result;
    }

    public static int strToNumber(String viewValue) {
        int result = 0;
        // "0" short-cuts to 0, the same value parseInt would give, and empty or "null" also give
        // 0. Other non-numeric or out-of-int-range text throws.
        if (!isNull(viewValue) && !viewValue.equals("0")) {
            result = Integer.parseInt(viewValue);
        }
        return result;
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Matches exactly 11 digits that start with 1 and have a second digit from 3 to 9. The
        // pattern is recompiled on each call, and a null phone throws from matcher.
        Pattern p = Pattern.compile("^1[3-9]\\d{9}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     *
     * 数字转换为带小数点的中文汉字
     * 1234->1234
     * 12345->1.23万
     * 12345678->1.23千万
     * 287000000->2.87亿
     */
    public static String numberToStrWithDecimalPoint2(String viewValue) {
        // Ranges are tested on floatValue, which holds about seven significant digits. Below 10000
        // the text is returned unchanged, 10000 to 10000000 inclusive divide by 10000, below
        // 100000000 divide by 10000000, and the rest divide by 100000000, each truncated to two
        // decimals. So "10000000" gives 1000.00万, while "99999999" rounds to the float 1.0E8 and
        // comes out as 0.99亿.
        if (isNull(viewValue)) {
            return "0";
        }
        BigDecimal bigDecimal = new BigDecimal(viewValue);
        if (bigDecimal.floatValue() < 10000) {
            return viewValue;
        } else if (bigDecimal.floatValue() >= 10000 &&
                bigDecimal.floatValue()  <= 10000000) {//>=1万 小于1千万
            bigDecimal = bigDecimal.divide(new BigDecimal(10000),2,BigDecimal.ROUND_DOWN);
            viewValue = bigDecimal.toString()+ MILLION_UNIT;
        } else if (bigDecimal.floatValue() < 100000000) {//千万
            bigDecimal = bigDecimal.divide(Ten_Million,2,BigDecimal.ROUND_DOWN);
            viewValue = bigDecimal.toString() + "千万";
        } else if (bigDecimal.floatValue() >= 100000000) {//亿
            bigDecimal = bigDecimal.divide(ONE_HUNDRED_MILLION,2,BigDecimal.ROUND_DOWN);
            viewValue = bigDecimal + BILLION_UNIT;
        }
        return viewValue;
    }



}
