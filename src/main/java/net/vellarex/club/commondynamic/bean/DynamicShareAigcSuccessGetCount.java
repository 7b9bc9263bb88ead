/*
 * Mutable bean holding an operator id, quota and limit figures, and an update time, each with a
 * plain getter and setter.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicShareAigcSuccessGetCount {

    private String operatorId;
    private String shareAddUseQuota;
    /**
     * Every field is a String, including the time and the quota and limit figures. Comparing use
     * against limit therefore needs parsing first, and all fields stay null until set.
     */
    private String updateTime;
    private String useLimit;
    private String useQuota;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getShareAddUseQuota() {
        return shareAddUseQuota;
    }

    public void setShareAddUseQuota(String shareAddUseQuota) {
        this.shareAddUseQuota = shareAddUseQuota;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public String getUseQuota() {
        return useQuota;
    }

    public void setUseQuota(String useQuota) {
        this.useQuota = useQuota;
    }
}
