package net.vellarex.club.commonactivity.request;

/**
 * Sent to give my IP card to another user; the target is named by both user id and card id.
 */
public class ActivityIpCardDeliveryRequest {
    public String activityId;
    // 我的 IP 卡 id
    public String myCardId;
    // 赠送对象得用户 id
    public String otherUserId;
    // 赠送对象的 IP 卡 id
    public String otherCardId;

    /**
     * Argument order is activity, my card, other user, other card; swapping the two card ids
     * changes which card is given.
     */
    public ActivityIpCardDeliveryRequest(String activityId, String myCardId, String otherUserId, String otherCardId) {
        this.activityId = activityId;
        this.myCardId = myCardId;
        this.otherUserId = otherUserId;
        this.otherCardId = otherCardId;
    }
}
