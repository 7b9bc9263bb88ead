/*
 * Read-only record of a personal album: nine string fields with getters only. They are the same
 * nine values that the full constructor of PictureLiveCreateAlbumRequest accepts, though the two
 * classes are not linked in code.
 */
package net.vellarex.club.commonpicturelive.bean;

public class PictureLivePersonalAlbumInfo {
    private String albumName;
    private String introduce;
    private String businessName;
    private String businessId;
    private String id;
    private String phoneNumber;
    private String type;
    private String userId;
    /**
     * A plain string; this class defines no allowed values and checks none.
     */
    private String auditStatus;

    public String getAlbumName() {
        return albumName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }
}
