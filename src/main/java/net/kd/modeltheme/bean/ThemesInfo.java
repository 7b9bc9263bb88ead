/*
 * Parcelable wrapper around a list of ThemeInfo that chooses the theme in effect now. getCurrent
 * walks the list once, letting in-effect force themes take over and otherwise keeping the highest
 * priority, and falls back to getDefault when nothing was picked.
 */
package net.kd.modeltheme.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ThemesInfo implements Parcelable {

    public List<ThemeInfo> themes;

    public ThemesInfo() {
    }

    public ThemesInfo(List<ThemeInfo> themes) {
        this.themes = themes;
    }

    public ThemesInfo(Parcel in) {
        // Rebuilds the list with ThemeInfo.CREATOR, mirroring writeTypedList in writeToParcel.
        themes = in.createTypedArrayList(ThemeInfo.CREATOR);
    }

    public static final Creator<ThemesInfo> CREATOR = new Creator<ThemesInfo>() {
        @Override
        public ThemesInfo createFromParcel(Parcel in) {
            return new ThemesInfo(in);
        }

        @Override
        public ThemesInfo[] newArray(int size) {
            return new ThemesInfo[size];
        }
    };

    public boolean isEmpty() {
        return themes == null || themes.size() == 0;
    }

    public ThemeInfo getCurrent() {
        if (isEmpty()) return null;
        ThemeInfo target = null;
        // An in-effect force theme replaces the pick outright; any other in-effect theme is taken
        // when nothing is picked yet or when its priority is strictly higher. Example: in-effect
        // priorities 3, 5, 5 in that order end on the first 5, since a tie does not replace.
        for (int i = 0; i < themes.size(); i++) {
            ThemeInfo item = themes.get(i);
            if (themes.get(i).isEffectForce()) {
                target = item;
            } else if (item.isEffect()) {
                if (null == target) target = item;
                if (target.priority < item.priority) target = item;
            }
        }
        return null != target ? target : getDefault();
    }

    /**
     * Returns the first in-effect default-type theme in list order, or null.
     */
    private ThemeInfo getDefault() {
        for (int i = 0; i < themes.size(); i++) {
            ThemeInfo item = themes.get(i);
            if (item.isEffectDefault()) return item;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(themes);
    }
}
