/*
 * Inviting-activity record with its id, start and end times, status and total amount, all strings.
 * Only the status can be changed after reading.
 */
package net.vellarex.commonchamber.bean;

/**
 * 邀请入驻活动；status 为 "0" 时活动未开启
 */
public class ChamberInvitingActivitiesInfo {
    private String id;
    private String startTs;
    private String endTs;
    /**
     * Because status is a string, it is compared as text, not as a number.
     */
    private String status;
    private String totalAmount;

    public String getId() {
        return id;
    }

    public String getStartTs() {
        return startTs;
    }

    public String getEndTs() {
        return endTs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
