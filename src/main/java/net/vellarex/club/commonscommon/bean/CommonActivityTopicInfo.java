/*
 * Read-only topic record that embeds one activity summary in topicActivityVO. followStatus is the
 * only mutable field, so the follow state can be changed in place on the same object.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 活动专题
 */
public class CommonActivityTopicInfo {
    private String yshSpecialId;
    private String activityShowType;
    private TopicActivityVODTO topicActivityVO;
    private String id;
    private String followStatus;
    private String specialCover;
    /**
     * Counts are held as strings (followNum, readNum, activityCount), so any arithmetic needs
     * parsing and must handle a null or non-numeric value.
     */
    private String followNum;
    private String readNum;
    private String title;
    private String subtitle;
    private String activityCount;

    public String getYshSpecialId() {
        return yshSpecialId;
    }

    public String getActivityShowType() {
        return activityShowType;
    }

    public TopicActivityVODTO getTopicActivityVO() {
        return topicActivityVO;
    }

    public String getId() {
        return id;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getSpecialCover() {
        return specialCover;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActivityCount() {
        return activityCount;
    }

    /**
     * Summary of the linked activity: id, type and name only.
     */
    public static class TopicActivityVODTO {
        private String id;
        private String activityType;
        private String activityName;

        public String getId() {
            return id;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityName() {
            return activityName;
        }
    }
}
