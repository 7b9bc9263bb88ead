/*
 * A ThemeInfo subclass with no fields of its own; the Parcel constructor rebuilds its state only
 * through ThemeInfo.
 */
package net.vellarex.club.commontheme.bean;

import android.os.Parcel;

import net.kd.modeltheme.bean.ThemeInfo;

/**
 * <p>
 * 默认的自定义主题信息
 */

public class DefaultThemeInfo extends ThemeInfo {
    public DefaultThemeInfo() {
    }

    public DefaultThemeInfo(Parcel in) {
        super(in);
    }
}
