/*
 * Holds a phone, wxUserId, avatar, name and sign status, all read-only, plus a search flag that
 * callers can set.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchSignInfo {
    private String phone;
    private String wxUserId;
    private boolean search;
    private String avatar;
    private String name;
    private String signStatus;

    public String getPhone() {
        return phone;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public boolean isSearch() {
        return search;
    }

    /**
     * Search is the only field this class lets callers change after the object is filled.
     */
    public void setSearch(boolean search) {
        this.search = search;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSignStatus() {
        return signStatus;
    }
}
