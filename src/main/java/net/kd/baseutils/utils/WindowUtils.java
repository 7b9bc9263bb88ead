/*
 * Sets system UI flags on the window's decor view so content is laid out behind the status bar.
 */
package net.kd.baseutils.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 窗口工具
 */
public class WindowUtils {

    /**
     * 布局延伸到状态栏下，并设置状态栏字体颜色
     *
     * @param isLightStatusBar 浅色状态栏(深色字体)
     */
    public static void setLayoutStableOrLightStatusBar(Window window, boolean isLightStatusBar) {
        if (window == null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from API 23, so older versions keep light icons;
        // the new flag set replaces any visibility flags set earlier.
        if (isLightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
