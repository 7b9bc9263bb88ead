/*
 * Filter option whose title is fixed once in the constructor. Its selected flag stays writable
 * through setSelected.
 */
package net.vellarex.club.commonorganization.bean;

public class OrganizationMemberFilterInfo {
    private boolean selected;
    private String title;

    public OrganizationMemberFilterInfo(boolean selected, String title) {
        this.selected = selected;
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }
}
