/*
 * Read-only entry for one activity in a cover list. It holds the activity's identity, name,
 * timing, head image and labels, its status values, and the chamber it belongs to. Every value is
 * a private field read through a getter, and there are no setters. Times and statuses are kept as
 * strings.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityApplyCoverListInfo {
    private String id;
    private String activityType;
    private String activityStartTime;
    private String activityName;
    private String headImage;
    private List<ActivityLabelInfo> labels;
    private String status;
    private String applyStatus;
    private String channelLiveStatusType;
    private String ckey;
    private String ckeyName;
    private String chamberLogo;
    private String chamberNum;
    /**
     * A boxed Boolean, so it can be null when unset. Unboxing it to boolean without a check would
     * then throw.
     */
    private Boolean followStatus;

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Returns the list itself, which is null when no labels were set.
     */
    public List<ActivityLabelInfo> getLabels() {
        return labels;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getChannelLiveStatusType() {
        return channelLiveStatusType;
    }

    public String getCkey() {
        return ckey;
    }

    public String getCkeyName() {
        return ckeyName;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public String getChamberNum() {
        return chamberNum;
    }

    public Boolean getFollowStatus() {
        return followStatus;
    }
}
