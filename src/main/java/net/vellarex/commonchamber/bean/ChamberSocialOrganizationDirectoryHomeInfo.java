/*
 * Holds one organization's directory home page data: display strings that are read-only after
 * loading, plus followChamber, the one field with a setter. A caller can change the follow state
 * in place without replacing the object.
 */
package net.vellarex.commonchamber.bean;

/**
 * 社会组织名录里一个组织的主页信息
 */
public class ChamberSocialOrganizationDirectoryHomeInfo {
    private boolean followChamber;
    private String name;
    private String president;
    private String establishTime;
    private String socialCode;
    /** json，其它展示字段 */
    private String params;

    public boolean getFollowChamber() {
        return followChamber;
    }

    public void setFollowChamber(boolean followChamber) {
        this.followChamber = followChamber;
    }

    public String getName() {
        return name;
    }

    public String getPresident() {
        return president;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public String getSocialCode() {
        return socialCode;
    }

    /**
     * Returns the raw JSON string as stored; parsing it is left to the caller, and it may be null.
     */
    public String getParams() {
        return params;
    }
}
