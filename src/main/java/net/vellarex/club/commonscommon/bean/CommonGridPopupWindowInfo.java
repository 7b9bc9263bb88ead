/*
 * One option in a grid popup, with a read-only id and name and mutable selected and dismiss flags,
 * both false by default.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 网格弹窗的一个选项
 */
public class CommonGridPopupWindowInfo {
    private String id;
    private String name;
    private boolean selected;
    private boolean dismiss;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDismiss(boolean dismiss) {
        this.dismiss = dismiss;
    }
}
