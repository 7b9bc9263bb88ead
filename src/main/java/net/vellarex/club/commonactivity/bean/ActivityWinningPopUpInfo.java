/*
 * Holds the details for a winning pop-up: the prize's name, image, introduction, level and set id,
 * the record and activity ids, a status, and the winner's name, phone and uavatar.
 * ActivityPrizeRecordInfo keeps similar fields as Strings, but here the ids, level and status are
 * ints, so they default to 0 when unset and are never null.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityWinningPopUpInfo {

    /**
     * As an int, a 0 here can mean either unset or a real id of 0; this class offers no way to
     * tell the two apart.
     */
    private int activityId;
    private String encourageImage;
    private String encourageIntroduce;
    private int encourageLevel;
    private String encourageName;
    private int encourageSetId;
    private int id;
    private String phone;
    /**
     * Any int is accepted; no range or meaning is checked here.
     */
    private int status;
    private String uavatar;
    private String userName;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getEncourageImage() {
        return encourageImage;
    }

    public void setEncourageImage(String encourageImage) {
        this.encourageImage = encourageImage;
    }

    public String getEncourageIntroduce() {
        return encourageIntroduce;
    }

    public void setEncourageIntroduce(String encourageIntroduce) {
        this.encourageIntroduce = encourageIntroduce;
    }

    public int getEncourageLevel() {
        return encourageLevel;
    }

    public void setEncourageLevel(int encourageLevel) {
        this.encourageLevel = encourageLevel;
    }

    public String getEncourageName() {
        return encourageName;
    }

    public void setEncourageName(String encourageName) {
        this.encourageName = encourageName;
    }

    public int getEncourageSetId() {
        return encourageSetId;
    }

    public void setEncourageSetId(int encourageSetId) {
        this.encourageSetId = encourageSetId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
