/*
 * Read-only activity entry that uses the same label type as the cover list. It keeps only
 * identity, name, image, start time and labels, with no status or chamber fields.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityChamberEmptyListInfo {
    private String id;
    private String activityType;
    private String activityName;
    private String headImage;
    private String activityStartTime;
    private List<ActivityLabelInfo> labels;

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    /**
     * Null when no labels were set, so callers should check before iterating.
     */
    public List<ActivityLabelInfo> getLabels() {
        return labels;
    }
}
