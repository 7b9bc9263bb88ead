/*
 * Holds either one activity or a page of activities, since list holds more objects of this same
 * class. Every field has only a getter.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 活动（含直播）；status 为活动状态，type "2" 为招商活动；list 为分页时的活动列表
 */
public class ActivityLiveInfo {
    /**
     * Each element is itself an ActivityLiveInfo, so a page wrapper and its items share one shape
     * and any field may be unset on either.
     */
    private List<ActivityLiveInfo> list;
    private String id;
    private String activityType;
    private String status;
    private String type;
    private String headImage;
    private String activityName;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * The only primitive field, so a missing value reads as 0 rather than null.
     */
    private int activityButtonType;

    public List<ActivityLiveInfo> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public int getActivityButtonType() {
        return activityButtonType;
    }
}
