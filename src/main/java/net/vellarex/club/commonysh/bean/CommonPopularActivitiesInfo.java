/*
 * Read-only activity record with an id, two type strings, status, name, head image, start and end
 * times as strings, and an int button type.
 */
package net.vellarex.club.commonysh.bean;

/**
 * 热门活动
 */
public class CommonPopularActivitiesInfo {
    private String id;
    private String activityType;
    private String status;
    private String type;
    private String activityName;
    private String headImage;
    /**
     * Both times are strings, so callers must parse them before ordering or comparing.
     */
    private String activityEndTime;
    private String activityStartTime;
    /**
     * Primitive int, so an absent value reads as 0; this class does not interpret its codes.
     */
    private int activityButtonType;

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

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public int getActivityButtonType() {
        return activityButtonType;
    }
}
