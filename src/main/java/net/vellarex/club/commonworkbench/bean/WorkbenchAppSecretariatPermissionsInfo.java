/*
 * One node of a permission tree: each node has an onlyKey and a childList of the same type, which
 * can nest to any depth or be null. The two icon ints and the select flag are the only fields a
 * caller can change.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchAppSecretariatPermissionsInfo {
    private String onlyKey;
    private List<WorkbenchAppSecretariatPermissionsInfo> childList;
    private int normalIcon;
    private int selectedIcon;
    private boolean select;

    public String getOnlyKey() {
        return onlyKey;
    }

    public List<WorkbenchAppSecretariatPermissionsInfo> getChildList() {
        return childList;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
