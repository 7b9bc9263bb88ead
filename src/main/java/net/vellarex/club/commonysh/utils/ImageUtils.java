/*
 * Sizes image and video views from width and height strings, and formats byte counts for display.
 * setSingleImage scales a view into a screen-width box or a fixed dp box using the ratio from
 * divide. setVideoSingleImage picks one of two fixed sizes, and isVerticalImage uses the same
 * portrait test. Unparsable sizes count as 0.
 */
package net.vellarex.club.commonysh.utils;

import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.Locale;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;

public class ImageUtils {

    public static void setSingleImage(View view, String Streaming_width, String Streaming_height) {
        int width = 0, height = 0;
        try {
            width = Integer.parseInt(Streaming_width);
        } catch (Exception e) {
        }
        try {
            height = Integer.parseInt(Streaming_height);
        } catch (Exception e) {
        }

        // If either size is missing or 0, the view's layout params stay untouched, which also
        // keeps divide from seeing a zero divisor.
        if (width == 0 || height == 0) {
            return;
        }
        double ratio;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width > height) {
            // Landscape example: 2000x1000 on a 1080 px screen, with 32 dp equal to 96 px, gives a
            // cap of 984 px, so the view becomes 984x492.
            ratio = divide(Streaming_width, Streaming_height).doubleValue();
            int max = (int) ResUtils.dpToPx(32); //2*16dp
            int screenWidth = ResUtils.getScreenWidth() - max;
            if (width > screenWidth) {
                params.width = screenWidth;
                params.height = (int) (screenWidth / ratio);
            } else {
                params.width = width;
                params.height = height;
            }
        } else {
            // Portrait or square: width is capped at 220 dp and height follows the ratio. Then
            // height alone is capped at 375 dp, so the final box may not keep the aspect ratio.
            // For example, with 660 px and 1125 px as the dp caps, 600x1200 keeps width 600 and
            // its height is clamped to 1125.
            ratio = divide(Streaming_height, Streaming_width).doubleValue();
            int maxWidth = (int) ResUtils.dpToPx(220);
            int maxHeight = (int) ResUtils.dpToPx(375);
            if (width > maxWidth) {
                params.width = maxWidth;
                params.height = (int) (maxWidth * ratio);
            } else {
                params.width = width;
                params.height = height;
            }

            if (params.height > maxHeight) {
                params.height = maxHeight;
            }
        }
        view.setLayoutParams(params);
    }


    /**
     * 提供（相对）精确的除法运算。保留20位小数，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static BigDecimal divide(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero divisor throws ArithmeticException; the quotient keeps 20 decimal places, rounded
        // half up.
        return b1.divide(b2, 20, BigDecimal.ROUND_HALF_UP);
    }

    public static void setVideoSingleImage(View view, String width, String height) {
        int height1 = 0, width1 = 0;
        try {
            width1 = Integer.parseInt(width);
        } catch (Exception e) {
            LogUtils.e("setVideoSingleImage", e.getMessage());
        }
        try {
            height1 = Integer.parseInt(height);
        } catch (Exception e) {
        }

        LogUtils.d("setVideoSingleImage", width + "   " + height);
        LogUtils.d("setVideoSingleImage1 ", width1 + "   " + height1);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a strictly taller video gets the 220x370 dp portrait box. Square or unparsable
        // sizes get full width (-1, MATCH_PARENT) at 202 dp.
        if (height1 > width1) {
            params.width = (int) ResUtils.dpToPx(220);
            params.height = (int) ResUtils.dpToPx(370);
        } else {
            params.width = -1;
            params.height = (int) ResUtils.dpToPx(202);

        }
        view.setLayoutParams(params);

    }

    /**
     * Uses integer division at every step. For example, 1536 bytes gives "1KB". 5,767,168 bytes is
     * 5632 KB, or 5 MB with 512 KB left over, giving "5.50MB".
     */
    public static String setImageFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        size = size / 1024;
        if (size < 1024) {
            return size + "KB";
        }
        long mod = size % 1024;
        size = size / 1024;
        if (size < 1024) {
            return size * 100 / 100 + "." + String.format(Locale.US, "%02d", mod * 100 / 1024 % 100) + "MB";
        }
        // At 1024 MB and above, the value is converted in hundredths: 1536 MB gives 150, shown as
        // "1.50GB".
        size = size * 100 / 1024;
        return ((size / 100) + "." + String.format(Locale.US, "%02d", size % 100) + "GB");
    }

    public static String setImageFileSizeDecimal(Long size) {
        // Anything under 1 MiB shows "0.0GB", and so does any MB value under 100, below.
        if (size < 1024) return "0.0GB";
        size = size / 1024;
        if (size < 1024) return "0.0GB";
        long mod = size % 1024;
        size = size / 1024;
        if (size < 1024) {
            if (size >= 100) {
                // 100 to 1023 MB is divided by 1000 and cut to three characters: 512 MB gives
                // 0.512 and "0.5GB".
                double v = size / 1000.0;
                String s = String.valueOf(v);
                return s.substring(0, 3) + "GB";
            }
            return "0.0GB";
        }

        // Keeps only the tenths digit. 1536 MiB gives 150, shown as "1.5GB".
        size = size * 100 / 1024;
        String s = String.valueOf(size % 100 / 10);
        String substring = s.substring(0, 1);
        return (size / 100) + "." + substring + "GB";
    }

    public static boolean isVerticalImage(String width, String height) {
        int height1 = 0, width1 = 0;
        try {
            width1 = Integer.parseInt(width);
        } catch (Exception e) {
        }
        try {
            height1 = Integer.parseInt(height);
        } catch (Exception e) {
        }
        // Strictly greater, so square sizes and two unparsable values return false.
        return height1 > width1;
    }
}
