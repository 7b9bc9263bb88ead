/*
 * A tree node with a text value, a selected flag and child nodes; value and selected are writable,
 * while children can only be read.
 */
package net.vellarex.club.commonysh.bean;

import java.util.List;

/**
 * 地区（政策补贴的地区筛选），children 为下一级
 */
public class AreaInfoV2 {
    private boolean selected;
    private String value;
    private List<AreaInfoV2> children;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored child list itself, or null when none was set.
     */
    public List<AreaInfoV2> getChildren() {
        return children;
    }
}
