/*
 * Turns integers into Chinese numerals and maps benefit states to string resources.
 * numberToChinese walks the decimal digits from left to right and pairs each nonzero digit with
 * its place unit. It collapses each run of zeros to one 零, then trims trailing zeros and a leading
 * 一 before 十.
 */
package net.vellarex.club.yscard.utils;

import net.vellarex.club.yscard.R;

public class YSCardTextUtils {

    private static final String[] CN_NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by the count of digits after the current one, so numberToChinese expects inputs from
     * 0 to 999,999,999.
     */
    private static final String[] CN_UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    public static String numberToChinese(int number) {
        if (number == 0) {
            return CN_NUMBERS[0];
        }
        StringBuilder sb = new StringBuilder();
        String numStr = String.valueOf(number);
        int length = numStr.length();

        for (int i = 0; i < length; i++) {
            int digit = numStr.charAt(i) - '0';
            boolean isZero = digit == 0;
            boolean isPrevZero = i > 0 && (numStr.charAt(i - 1) - '0') == 0;

            if (!isZero || (i == length - 1 && sb.length() == 0)) {
                sb.append(CN_NUMBERS[digit]);
                if (!isZero) {
                    sb.append(CN_UNITS[length - 1 - i]);
                }
            } else {
                // Only the first zero of a run is written, so 1005 gives 一千零五.
                if (!isPrevZero) {
                    sb.append(CN_NUMBERS[digit]);
                }
            }
        }

        // 去掉末尾多余的零，如 10 -> 一十
        String result = sb.toString();
        // Removes the zero left behind by trailing zeros: 10 builds 一十零, which is trimmed to 一十.
        while (result.length() > 1 && result.endsWith(CN_NUMBERS[0])) {
            result = result.substring(0, result.length() - 1);
        }
        // Drops the leading 一, so 12 reads 十二, while 112 starts with 一百 and keeps it.
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    /**
     * Any string other than 0 to 3 falls back to coming soon; a null argument throws, as switching
     * on a null String does.
     */
    public static int getLevelBenefitsCouponText(String btnDesc) {
        switch (btnDesc) {
            case "0":
                return R.string.yscard_get_it_now;
            case "1":
                return R.string.yscard_redeemed;
            case "2":
                return R.string.yscard_go_check;
            case "3":
                return R.string.common_expired;
        }
        return R.string.yscard_coming_soon;
    }

    public static int getLevelBenefitsActivityText(boolean isHpdResult) {
        if (isHpdResult) {
            return R.string.common_go_details;
        }
        return R.string.yscard_go_sign_up;
    }
}
