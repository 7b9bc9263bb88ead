/*
 * Static defaults for a navigation bar: layout resources for text, icon and search items, a
 * fallback back icon, text size and colour passed through unchanged, and a white colour
 * background.
 */
package net.kd.functionwidget.nav;

import android.graphics.Color;

import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseview.bean.ViewInfo;
import net.kd.functionwidget.R;

/**
 * 标题栏的缺省配置：文字、图标、搜索条目的布局，左1的返回图标，文字大小、颜色与背景
 */
public class NavWidgetManager {

    /**
     * 文字条目的布局
     */
    public static int getTextLayoutRes() {
        return R.layout.function_nav_item_text;
    }

    /**
     * 图标条目的布局
     */
    public static int getIconLayoutRes() {
        return R.layout.function_nav_item_icon;
    }

    /**
     * 搜索条目的布局
     */
    public static int getSearchLayoutRes() {
        return R.layout.function_nav_item_search;
    }

    /**
     * 左1的图标，未设置时为返回图标
     */
    public static int getLeftIcon1Res(int iconRes) {
        // Any value that ViewInfo reports as set is kept; otherwise the back drawable is used.
        return ViewInfo.hasSetAttribute(iconRes) ? iconRes : R.drawable.function_nav_ic_back;
    }

    /**
     * 文字大小(px)转为dp，未设置时仍为未设置(使用布局中的大小)
     */
    public static int getTextSize(int px) {
        // The pixel value is converted by ViewInfoUtils.pxTodp.
        return ViewInfoUtils.pxTodp(px);
    }

    /**
     * 文字颜色资源，未设置时仍为未设置(使用布局中的颜色)
     */
    public static int getTextColor(int colorRes) {
        // Returned unchanged, so callers get exactly the resource they passed.
        return colorRes;
    }

    /**
     * 背景是否为颜色值
     */
    public static boolean isColorBg() {
        // Always true, matching getBg, which returns a colour int.
        return true;
    }

    /**
     * 标题栏的背景
     */
    public static Object getBg() {
        // Opaque white ARGB int, boxed as an Object.
        return Color.WHITE;
    }
}
