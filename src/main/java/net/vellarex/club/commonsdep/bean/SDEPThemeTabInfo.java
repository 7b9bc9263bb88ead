/*
 * Holds one theme tab's read-only id and themeName, plus a selected flag that defaults to false
 * and can be set by callers.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPThemeTabInfo {
    private boolean selected;
    private String id;
    private String themeName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getThemeName() {
        return themeName;
    }
}
