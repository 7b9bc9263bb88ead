/*
 * Holds id, auditStatus, type and post as read-only strings; type is text here, unlike the int
 * type in IdentityListInfo.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 企业身份
 */
public class UserCorporateIdentityInfo {
    private String id;
    private String auditStatus;
    private String type;
    private String post;

    public String getId() {
        return id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getType() {
        return type;
    }

    public String getPost() {
        return post;
    }
}
