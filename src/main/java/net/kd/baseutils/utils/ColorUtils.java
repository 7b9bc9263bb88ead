/*
 * Turns CSS-like color strings into Android ARGB ints, accepting hex forms, rgb(r, g, b) and
 * rgba(r, g, b, a). parseColor chooses the form through RegularUtils checks and hands rgba and rgb
 * strings to their own parsers. Those parsers re-match the string with a capturing pattern to pull
 * out the components. Each parser returns defaultColor when the string is not of its form, and the
 * rgb and rgba parsers also do so when a component cannot be read.
 */
package net.kd.baseutils.utils;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.baselog.LogUtils;

public class ColorUtils
{
    public static int parseColor(String colorStr, int defaultColor)
    {
        if (RegularUtils.isHexColor(colorStr))
        {
            if (colorStr.length() == 4)
            {
                // #RGB 扩展为 #RRGGBB
                char r = colorStr.charAt(1);
                char g = colorStr.charAt(2);
                char b = colorStr.charAt(3);
                // For example, "#f0a" gives r='f', g='0', b='a' and becomes "#ff00aa".
                colorStr = "#" + r + r + g + g + b + b;
            }
            // Any other length that passes isHexColor is handed to Color.parseColor unchanged;
            // that method reads #RRGGBB and #AARRGGBB.
            return Color.parseColor(colorStr);
        } else if (RegularUtils.isRgbaColor(colorStr))
        {
            return parseRgbaColor(colorStr, defaultColor);
        } else if (RegularUtils.isRgbColor(colorStr))
        {
            return parseRgbColor(colorStr, defaultColor);
        }
        return defaultColor;
    }

    public static int parseHexColor(String colorStr, int defaultColor)
    {
        // The hex form is checked first, so rgb() and rgba() strings give defaultColor here
        // instead of being parsed.
        if (RegularUtils.isHexColor(colorStr))
        {
            return parseColor(colorStr, defaultColor);
        }

        return defaultColor;
    }

    public static int parseRgbaColor(String rgba, int defaultColor)
    {

        if (RegularUtils.isRgbaColor(rgba))
        {
            Pattern pattern;
            // A dot selects the fractional alpha pattern, as in "rgba(255, 0, 0, 0.5)". Without a
            // dot, alpha is read as a single 0 or 1.
            if (rgba.contains("."))
            {
                pattern = Pattern.compile("^rgba\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3}),\\s*([01]?\\.\\d+)\\)$");
            } else
            {
                pattern = Pattern.compile("^rgba\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3}),\\s*([0,1])\\)$");
            }
            Matcher matcher = pattern.matcher(rgba);
            if (matcher.matches())
            {
                try
                {
                    int r = Integer.parseInt(matcher.group(1));
                    int g = Integer.parseInt(matcher.group(2));
                    int b = Integer.parseInt(matcher.group(3));
                    float a = Float.parseFloat(matcher.group(4));


                    // The patterns allow up to three digits, so values up to 999 get through; they
                    // are capped at 255, and 300, for example, becomes 255.
                    r = Math.min(r, 255);
                    g = Math.min(g, 255);
                    b = Math.min(b, 255);


                    // Alpha from 0 to 1 is scaled to 0..255 and the cast truncates it: 0.5 gives
                    // 127.5 and then 127, while 1 gives 255.
                    a = a * 255;

                    return Color.argb((int) a, r, g, b);
                } catch (NumberFormatException e)
                {
                    LogUtils.e(ColorUtils.class, "Invalid color component value:" + e.getMessage());
                    return defaultColor;
                }
            } else
            {
                // This is reached when RegularUtils accepts the string but this pattern does not;
                // execution then falls through to return defaultColor.
                LogUtils.e(ColorUtils.class, "Invalid rgba() format");
            }
        }
        return defaultColor;

    }

    public static int parseRgbColor(String rgb, int defaultColor)
    {
        if (RegularUtils.isRgbColor(rgb))
        {
            // This is the rgba layout without the alpha group. No spaces are allowed after "(",
            // before a comma or before ")".
            Pattern pattern = Pattern.compile("^rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)$");
            Matcher matcher = pattern.matcher(rgb);
            if (matcher.matches())
            {
                try
                {
                    int r = Integer.parseInt(matcher.group(1));
                    int g = Integer.parseInt(matcher.group(2));
                    int b = Integer.parseInt(matcher.group(3));

                    r = Math.min(r, 255);
                    g = Math.min(g, 255);
                    b = Math.min(b, 255);

                    // Color.rgb gives full opacity, so rgb(0, 128, 255) becomes 0xFF0080FF.
                    return Color.rgb(r, g, b);
                } catch (NumberFormatException e)
                {
                    LogUtils.e(ColorUtils.class, "Invalid color component value:" + e.getMessage());
                    return defaultColor;
                }
            } else
            {
                LogUtils.e(ColorUtils.class, "Invalid rgb() format");
            }
        }
        return defaultColor;
    }
}
