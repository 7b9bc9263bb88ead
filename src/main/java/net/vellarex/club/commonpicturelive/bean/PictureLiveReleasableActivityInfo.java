/*
 * Read-only activity entry. It is Serializable, so instances can go through Java object
 * serialization. The start and end times are kept as strings and are neither parsed nor compared
 * here.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

public class PictureLiveReleasableActivityInfo implements Serializable {
    private String activityName;
    private String id;
    private String headImage;
    private String activityStartTime;
    private String activityEndTime;

    public String getActivityName() {
        return activityName;
    }

    public String getId() {
        return id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }
}
