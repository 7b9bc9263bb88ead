/*
 * Holds an activity id, a user id and an audit status, all private strings reached only through
 * plain getters and setters.
 */
package net.vellarex.club.commoninvestment.bean;

public class InvestementActivityApplyInfo {

    /**
     * activityId : 12
     * wxUserId : 34
     * auditStatus : 1
     */

    private String activityId;
    private String wxUserId;
    //报名状态 1：待付款已报名  2:确认参加 3:取消报名 4：待我审核 5：驳回 6：申请退款 7：已退款 8：取消订单  9：排队中
    private String auditStatus;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * The status is returned as raw text, so callers must compare strings such as "9" rather than
     * ints.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
