/*
 * Converts loosely typed ViewInfo attribute values into dp values, resource ids, strings and
 * colors. A value counts as unset when ViewInfo.hasSetAttribute rejects it, and unset values fall
 * back to defaults.
 */
package net.kd.appcommon.utils;

import android.graphics.Color;

import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.bean.ViewInfo;

/**
 * 控件配置信息(ViewInfo)的取值工具，未设置的属性为null或-666
 */
public class ViewInfoUtils {
    private static final int Not_Set = -666;

    /**
     * px转dp，未设置时仍为未设置
     */
    public static int pxTodp(Object px) {
        if (!(px instanceof Number) || !ViewInfo.hasSetAttribute(px)) {
            return Not_Set;
        }
        // The converted value is truncated toward zero, so 2.9 becomes 2.
        return (int) ResUtils.pxTodp((Number) px);
    }

    /**
     * 已设置图片资源时为图片资源，否则为颜色资源
     */
    public static int drawableOrColorRes(int drawableRes, int colorRes) {
        return ViewInfo.hasSetAttribute(drawableRes) ? drawableRes : colorRes;
    }

    /**
     * 字符串资源转字符串，未设置时为null
     */
    public static String resToString(int stringRes) {
        // Resource id 0 also yields null, since 0 is not a valid resource id.
        return ViewInfo.hasSetAttribute(stringRes) && stringRes != 0 ? ResUtils.getString(stringRes) : null;
    }

    /**
     * 文字(字符串或字符串资源)转字符串，未设置时为默认的字符串资源，没有默认值时为空字符串
     */
    public static String toString(Object text, int... defaultRes) {
        if (text instanceof CharSequence) {
            // Any CharSequence, even an empty one, takes precedence over the default; only a set,
            // non-zero Integer is read as a string resource.
            return text.toString();
        }
        if (text instanceof Integer && ViewInfo.hasSetAttribute(text) && (Integer) text != 0) {
            return ResUtils.getString((Integer) text);
        }
        if (defaultRes.length > 0) {
            // Only the first default resource is used; extra ones are ignored.
            return ResUtils.getString(defaultRes[0]);
        }
        return "";
    }

    /**
     * 颜色(颜色资源或#RRGGBB)转颜色值，未设置时为默认的颜色资源
     */
    public static int toColor(Object color, int defaultColorRes) {
        if (color instanceof Integer && ViewInfo.hasSetAttribute(color)) {
            return ResUtils.getColor((Integer) color);
        }
        if (color instanceof String) {
            try {
                // parseColor accepts #RRGGBB, #AARRGGBB and some color names; anything it rejects
                // falls through to the default color resource.
                return Color.parseColor((String) color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ResUtils.getColor(defaultColorRes);
    }
}
