/*
 * Holds the apply-permission check result: the flag is a String, so callers compare it with "1" or
 * "0", and noAuthReason carries the text for a denial.
 */
package net.vellarex.club.commonactivity.bean;

/**
 * @Describe：活动报名-权限校验
 */


public class ActivityAppliesVerifiesInfo {

    /** 报名权限，1表示有权限，0表示无权限。*/
    private String applyPower;
    /** 无权限说明*/
    private String noAuthReason;

    public String getApplyPower() {
        return applyPower;
    }

    public void setApplyPower(String applyPower) {
        this.applyPower = applyPower;
    }

    public String getNoAuthReason() {
        return noAuthReason;
    }

    public void setNoAuthReason(String noAuthReason) {
        this.noAuthReason = noAuthReason;
    }

}
