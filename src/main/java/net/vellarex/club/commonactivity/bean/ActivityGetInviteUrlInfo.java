/*
 * Carries the data returned when an activity is shared: the share link, QR code and key, the ids
 * and type of the share, and display details of the activity and its chamber. All fields are
 * Strings, including the times and the type flag. Each field has a plain getter and setter, so
 * nothing is parsed or checked here.
 */
package net.vellarex.club.commonactivity.bean;

/**
 * @describe：分享活动获取url
 */


public class ActivityGetInviteUrlInfo {
    /** 分销返回的id*/
    private String invitingId;
    /**
     * These field names spell Shear as written, and their accessors follow the same spelling.
     */
    private String activityShearUrl;
    private String activityShearQrcode;
    private String activityShearKey;
    /** 公众号返回公众号id，其他返回活动id*/
    private String activityId;
    /** type为1 为普通活动分享，type为2为专题分享*/
    private String type;

    private String activityName;//课程名称

    private String chamberName;

    private String activityType;

    private String addressInfo;//课程地址
    /**
     * Apply and activity times stay as unparsed Strings; any ordering or countdown needs the
     * caller to parse them first.
     */
    private String applyEndTime;
    private String applyStartTime;

    private String activityEndTime;
    private String activityStartTime;
    private String chamberLogo;
    private String headImage;
    /**
     * inviteCourseUrl is a second link kept apart from activityShearUrl; nothing here chooses
     * between them.
     */
    private String inviteCourseUrl;
    private String ckey;
    private String listImage ;


    public String getInvitingId() {
        return invitingId;
    }

    public void setInvitingId(String invitingId) {
        this.invitingId = invitingId;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * Holds either an account id or an activity id, as the field note says, so it is not always an
     * activity key.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityShearKey() {
        return activityShearKey;
    }

    public void setActivityShearKey(String activityShearKey) {
        this.activityShearKey = activityShearKey;
    }

    public String getActivityShearQrcode() {
        return activityShearQrcode;
    }

    public void setActivityShearQrcode(String activityShearQrcode) {
        this.activityShearQrcode = activityShearQrcode;
    }

    public String getActivityShearUrl() {
        return activityShearUrl;
    }

    public void setActivityShearUrl(String activityShearUrl) {
        this.activityShearUrl = activityShearUrl;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    /**
     * Returned as a String, so compare with "1" or "2" using equals; == on strings compares
     * references.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * chamberName and chamberLogo are returned exactly as stored, with no fallback when empty.
     */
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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getInviteCourseUrl() {
        return inviteCourseUrl;
    }

    public void setInviteCourseUrl(String inviteCourseUrl) {
        this.inviteCourseUrl = inviteCourseUrl;
    }

    /**
     * listImage and headImage are separate image paths; this class does not pick one over the
     * other.
     */
    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }
}
