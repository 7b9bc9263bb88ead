/*
 * Mutable holder that pairs a title with a parent id and a select flag. All three have setters,
 * and select is a primitive that starts out false.
 */
package net.vellarex.club.commonorganization.bean;

public class MemberParentInfo {
    private String title;
    private String parenId;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParenId() {
        return parenId;
    }

    public void setParenId(String parenId) {
        this.parenId = parenId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
