/*
 * Describes a label tab that can contain second-level tabs of its own type, forming a tree.
 * clicked, selected and count have setters and default to false, false and 0, so per-tab UI state
 * lives on the same object as the label data.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPTabInfo {
    /**
     * Returned directly, and null when a tab has no children.
     */
    private List<SDEPTabInfo> secondLabelList;
    private boolean clicked;
    private boolean selected;
    private int count;
    private String labelId;
    private String labelName;
    private String uiStyle;
    private String firstLabelName;

    public List<SDEPTabInfo> getSecondLabelList() {
        return secondLabelList;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getUiStyle() {
        return uiStyle;
    }

    public String getFirstLabelName() {
        return firstLabelName;
    }
}
