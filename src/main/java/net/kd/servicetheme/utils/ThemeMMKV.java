package net.kd.servicetheme.utils;

import net.kd.baselog.LogUtils;
import net.kd.constantkey.key.CommonThemeKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modeltheme.bean.ThemeInfo;
import net.kd.modeltheme.bean.ThemesInfo;

public class ThemeMMKV {

    private static final String TAG = "ThemeMMKV";

    /**
     * Returns the stored theme list, or whatever MMKVManager yields when nothing is stored under
     * the key.
     */
    public static ThemesInfo getThemes() {
        return MMKVManager.getParcelable(CommonThemeKey.Themes, ThemesInfo.class);
    }

    /**
     * The logging reads themes.get(0), so a null argument, a null list or an empty list throws
     * before the value is stored.
     */
    public static void setThemes(ThemesInfo themesInfo) {
        LogUtils.d(TAG, "setThemes-themesInfo=" + themesInfo);
        LogUtils.d(TAG, "setThemes-themesInfo.themes=" + themesInfo.themes);
        LogUtils.d(TAG, "setThemes-themesInfo.themes.get(0).name=" + themesInfo.themes.get(0).name);
        MMKVManager.putParcelable(CommonThemeKey.Themes, themesInfo);
    }

    public static boolean isEmpty() {
        ThemesInfo themesInfo = getThemes();
        LogUtils.d(TAG, "isEmpty-themesInfo=" + themesInfo);
        if (themesInfo == null) {
            return true;
        }
        LogUtils.d(TAG, "isEmpty-themesInfo.themes=" + themesInfo.themes);
        // Runs after the emptiness check on the list, so at least one theme is present here.
        if (themesInfo.isEmpty()) {
            return true;
        }
        LogUtils.d(TAG, "isEmpty-themesInfo.themes.get(0).name=" + themesInfo.themes.get(0).name);
        return false;
    }

    /**
     * 从所有主题中取出正在使用的主题
     */
    public static ThemeInfo getCurrent() {
        // Returns null when nothing usable is stored, so callers must handle a missing current
        // theme.
        if (isEmpty()) {
            LogUtils.d(TAG, "isEmpty");
            return null;
        }
        ThemesInfo themesInfo = getThemes();
        LogUtils.d(TAG, "getCurrent-themesInfo=" + themesInfo);
        LogUtils.d(TAG, "getCurrent-themesInfo.themes=" + themesInfo.themes);
        LogUtils.d(TAG, "getCurrent-themesInfo.themes.get(0).name=" + themesInfo.themes.get(0).name);
        return themesInfo.getCurrent();
    }

}
