/*
 * Write-only request whose fourteen string fields describe an album; each field has a setter and
 * none has a getter. Callers can start empty and set fields one by one, or use the nine-argument
 * constructor. That constructor fills the core album fields and leaves albumAdminUser, ckey,
 * organizerShow, limitData and operatorId null until their setters run.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveCreateAlbumRequest {
    private String albumAdminUser;
    private String introduce;
    private String phoneNumber;
    private String userId;
    private String albumName;
    private String auditStatus;
    private String businessId;
    private String businessName;
    private String id;
    private String ckey;
    private String type;
    private String organizerShow;
    private String limitData;
    private String operatorId;

    /**
     * The no-argument form leaves every field null, ready to be filled through the setters.
     */
    public PictureLiveCreateAlbumRequest() {
    }

    /**
     * The parameter order differs from the field order: albumName, auditStatus, businessId,
     * businessName, id, introduce, phoneNumber, type, userId. Because all of them are strings,
     * swapping two arguments still compiles without warning.
     */
    public PictureLiveCreateAlbumRequest(String albumName, String auditStatus, String businessId, String businessName, String id, String introduce, String phoneNumber, String type, String userId) {
        this.albumName = albumName;
        this.auditStatus = auditStatus;
        this.businessId = businessId;
        this.businessName = businessName;
        this.id = id;
        this.introduce = introduce;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.userId = userId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrganizerShow(String organizerShow) {
        this.organizerShow = organizerShow;
    }

    public void setLimitData(String limitData) {
        this.limitData = limitData;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }


    public static class a3 {
    }

    public static class a7 {
    }

    public void setAlbumAdminUser(String albumAdminUser) {
        this.albumAdminUser = albumAdminUser;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
