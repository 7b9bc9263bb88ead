/*
 * Mutable item of the top label popup. Both the name and the selection flag have setters, so the
 * selection can be toggled in place.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 顶部标签弹窗里的一项
 */
public class HomeTopLabelInfo {
    private boolean select;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
