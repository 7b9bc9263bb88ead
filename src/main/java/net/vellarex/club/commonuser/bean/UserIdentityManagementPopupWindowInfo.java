/*
 * Holds an entry's id and name with getters only, plus a select flag that starts false and is the
 * one value callers can change.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 身份管理弹窗的一项
 */
public class UserIdentityManagementPopupWindowInfo {
    private boolean select;
    private String id;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
