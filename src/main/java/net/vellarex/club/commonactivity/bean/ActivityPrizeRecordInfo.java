/*
 * Holds one prize record as plain text: the ids that link an activity, its application and a prize
 * set, the prize's display details, and the winner's name and phone. Every field is a String with
 * a matching getter and setter and no checks. The bean carries whatever it is given, including
 * null, and callers must parse any ids, levels or status. Because all fields are Strings, the
 * whole object can be written through Java serialization, as its Serializable marker allows.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;

public class ActivityPrizeRecordInfo implements Serializable {
    private String activityApplyId;
    private String activityId;
    private String encourageImage;
    private String encourageIntroduce;
    /**
     * The level is kept as a String here, while ActivityWinningPopUpInfo stores the same-named
     * level, id and set id as ints, so copying values between the two needs an explicit
     * conversion.
     */
    private String encourageLevel;
    private String encourageName;
    private String encourageRule;
    private String encourageSetId;
    private String id;
    /**
     * This field and imoprtNumberId are spelled exactly as their getters and setters are, so
     * renaming either one means renaming its accessor pair too.
     */
    private String imoprtNumberCode;
    private String imoprtNumberId;
    private String phone;
    private String screenLotteryId;
    /**
     * Status is free text; no value is checked or defaulted, so it stays null until setStatus is
     * called.
     */
    private String status;
    private String userName;

    public String getEncourageImage() {
        return encourageImage;
    }

    public void setEncourageImage(String encourageImage) {
        this.encourageImage = encourageImage;
    }

    public String getActivityApplyId() {
        return activityApplyId;
    }

    public void setActivityApplyId(String activityApplyId) {
        this.activityApplyId = activityApplyId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEncourageIntroduce() {
        return encourageIntroduce;
    }

    public void setEncourageIntroduce(String encourageIntroduce) {
        this.encourageIntroduce = encourageIntroduce;
    }

    public String getEncourageLevel() {
        return encourageLevel;
    }

    public void setEncourageLevel(String encourageLevel) {
        this.encourageLevel = encourageLevel;
    }

    public String getEncourageName() {
        return encourageName;
    }

    public void setEncourageName(String encourageName) {
        this.encourageName = encourageName;
    }

    public String getEncourageRule() {
        return encourageRule;
    }

    public void setEncourageRule(String encourageRule) {
        this.encourageRule = encourageRule;
    }

    public String getEncourageSetId() {
        return encourageSetId;
    }

    public void setEncourageSetId(String encourageSetId) {
        this.encourageSetId = encourageSetId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImoprtNumberCode() {
        return imoprtNumberCode;
    }

    public void setImoprtNumberCode(String imoprtNumberCode) {
        this.imoprtNumberCode = imoprtNumberCode;
    }

    public String getImoprtNumberId() {
        return imoprtNumberId;
    }

    public void setImoprtNumberId(String imoprtNumberId) {
        this.imoprtNumberId = imoprtNumberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScreenLotteryId() {
        return screenLotteryId;
    }

    public void setScreenLotteryId(String screenLotteryId) {
        this.screenLotteryId = screenLotteryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
