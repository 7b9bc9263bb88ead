/*
 * Filter tab item whose type and name are read-only; the clicked flag, false by default, is its
 * only mutable state.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 顶部筛选标签的一项；clicked 为是否选中
 */
public class CommonSelectInfo {
    private boolean clicked;
    private String type;
    private String name;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
