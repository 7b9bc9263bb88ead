/*
 * Read-only record with applyPower, noAuthReason, arriveType, a list of SignKeyVOSDTOInfo items,
 * province and city, list image, and activity start time and name. Every field is exposed through
 * a getter only.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.List;

public class ChamberReplaceApplyInfo {
    private String applyPower;
    private String noAuthReason;
    private String arriveType;
    /**
     * No setter or constructor sets it, so it is null until filled; guard before iterating.
     */
    private List<SignKeyVOSDTOInfo> signKeyVOS;
    private String province;
    private String city;
    private String listImage;
    /**
     * Start time is kept as a string and is not parsed here.
     */
    private String activityStartTime;
    private String activityName;

    public String getApplyPower() {
        return applyPower;
    }

    public String getNoAuthReason() {
        return noAuthReason;
    }

    public String getArriveType() {
        return arriveType;
    }

    public List<SignKeyVOSDTOInfo> getSignKeyVOS() {
        return signKeyVOS;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getListImage() {
        return listImage;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityName() {
        return activityName;
    }
}
