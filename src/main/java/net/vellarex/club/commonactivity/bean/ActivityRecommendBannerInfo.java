/*
 * Carries the recommended activities for a banner as a list of ActivityApplyCoverListInfo. The
 * list is held by reference with no default, so it is null until set.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityRecommendBannerInfo {
    private List<ActivityApplyCoverListInfo> activityInfoVOList;

    public List<ActivityApplyCoverListInfo> getActivityInfoVOList() {
        return activityInfoVOList;
    }

    public void setActivityInfoVOList(List<ActivityApplyCoverListInfo> activityInfoVOList) {
        this.activityInfoVOList = activityInfoVOList;
    }
}
