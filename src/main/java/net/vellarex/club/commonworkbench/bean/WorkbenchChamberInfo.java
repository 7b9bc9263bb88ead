/*
 * Describes one chamber entry keyed by ckey, with its name, a permissionsId and a selection flag,
 * all stored as set.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchChamberInfo{
    private String ckey;
    private String chamberName;
    private String permissionsId;
    /**
     * Defaults to false. It is exposed as the bean property selected through isSelected() and
     * setSelected(), not under the field's own name.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getPermissionsId() {
        return permissionsId;
    }

    public void setPermissionsId(String permissionsId) {
        this.permissionsId = permissionsId;
    }
}
