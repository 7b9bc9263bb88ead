/*
 * A read-only friend-application record, except for first and status, which have setters so a row
 * can be marked first or given a new status in place. User and identity details sit in the nested
 * InterpersonalUserInfo and InterpersonalIdentityInfo.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalFriendApplicationInfo {
    /**
     * Type constant 1, which nothing in this class reads.
     */
    public static final int Item_Type = 1;
    private InterpersonalUserInfo wxUserVO;
    private String id;
    /**
     * A primitive boolean, false until set.
     */
    private boolean first;
    private String status;
    private InterpersonalIdentityInfo identityVO;
    private String auditStatus;
    private String fastContact;
    private String template;

    public InterpersonalUserInfo getWxUserVO() {
        return wxUserVO;
    }

    public String getId() {
        return id;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InterpersonalIdentityInfo getIdentityVO() {
        return identityVO;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFastContact() {
        return fastContact;
    }

    public String getTemplate() {
        return template;
    }
}
