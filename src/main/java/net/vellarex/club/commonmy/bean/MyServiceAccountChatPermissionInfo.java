/*
 * Carries one service account's chat and notification settings for a user. The switch fields and
 * status are String codes, and beFriend marks whether the user is a contact. Getters and setters
 * pass values through unchanged, so no code here checks that a code is valid.
 */
package net.vellarex.club.commonmy.bean;

public class MyServiceAccountChatPermissionInfo {
    /**
     * The switches use "1" for on and "2" for off, while status uses "0" for enabled and "1" for
     * disabled, so a "1" means different things across these fields. Compare with equals on the
     * String: for example, "1".equals(getActionOn()) is true only when the switch is on.
     */
    private String actionOn;//接收活动通知开关:1开启，2关闭

    private String addFriendOn;//接收联络有礼开关:1开启，2关闭

    private String demandOn;//接收供需匹配开关:1开启，2关闭

    private String id;//表主键id

    private String messageOn;//接收资讯推送开关:1开启，2关闭

    private String mobileTerminal;//移动终端接待情况:1开启，2关闭

    private String serviceId;//服务号ID

    private String status;//0启用，1禁用

    private String toUserIds;//通知人员数据

    private String updatorId;//更新人Id

    private String webTerminal;//web终端接待情况:1开启，2关闭

    private String wxUserId;//用户id

    /**
     * This is a primitive boolean, so it reads false when never set.
     */
    private boolean beFriend;//是否是联系人

    public boolean getBeFriend() {
        return beFriend;
    }

    public void setBeFriend(boolean beFriend) {
        this.beFriend = beFriend;
    }

    public String getActionOn() {
        return actionOn;
    }

    public void setActionOn(String actionOn) {
        this.actionOn = actionOn;
    }

    public String getAddFriendOn() {
        return addFriendOn;
    }

    public void setAddFriendOn(String addFriendOn) {
        this.addFriendOn = addFriendOn;
    }

    public String getDemandOn() {
        return demandOn;
    }

    public void setDemandOn(String demandOn) {
        this.demandOn = demandOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageOn() {
        return messageOn;
    }

    public void setMessageOn(String messageOn) {
        this.messageOn = messageOn;
    }

    public String getMobileTerminal() {
        return mobileTerminal;
    }

    public void setMobileTerminal(String mobileTerminal) {
        this.mobileTerminal = mobileTerminal;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the code as given, with no check against "0" or "1".
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(String toUserIds) {
        this.toUserIds = toUserIds;
    }

    public String getUpdatorId() {
        return updatorId;
    }

    public void setUpdatorId(String updatorId) {
        this.updatorId = updatorId;
    }

    public String getWebTerminal() {
        return webTerminal;
    }

    public void setWebTerminal(String webTerminal) {
        this.webTerminal = webTerminal;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
