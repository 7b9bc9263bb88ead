/*
 * Describes a live item, pairing a channel object of SDEPLiveListInfo's MlChannelQueryListVODTO
 * type with channel and activity ids, an activity name, a top value and a style string.
 * specialStyle and type have setters, so both can be assigned after population; the rest is
 * read-only.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPSpecialLiveInfo {
    private String specialStyle;
    private SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO;
    private int type;
    private String channelId;
    private String activityId;
    /**
     * top is text rather than a boolean, so any check on it compares strings.
     */
    private String top;
    private String activityName;

    public String getSpecialStyle() {
        return specialStyle;
    }

    public void setSpecialStyle(String specialStyle) {
        this.specialStyle = specialStyle;
    }

    public SDEPLiveListInfo.MlChannelQueryListVODTO getMlChannelQueryListVO() {
        return mlChannelQueryListVO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTop() {
        return top;
    }

    public String getActivityName() {
        return activityName;
    }
}
