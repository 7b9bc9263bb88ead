/*
 * A mutable row of a bottom selection list: an id, a name and four boolean flags.
 */
package net.vellarex.club.commonwidget.bean;

/**
 * 底部选择列表的一项
 */
public class SelectListBottomViewInfo {
    private String id;
    private String name;
    /**
     * All four flags default to false and are independent. Nothing here stops select and disabled
     * from both being true.
     */
    private boolean select;
    private boolean disabled;
    private boolean delete;
    private boolean showDivider;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
