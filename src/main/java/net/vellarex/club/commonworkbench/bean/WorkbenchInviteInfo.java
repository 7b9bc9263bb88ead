/*
 * One invited user's head image URL, name and phone, with an apply count kept as a String, all
 * read-only.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchInviteInfo {
    private String headUrl;
    private String userName;
    private String phone;
    private String countApply;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountApply() {
        return countApply;
    }
}
