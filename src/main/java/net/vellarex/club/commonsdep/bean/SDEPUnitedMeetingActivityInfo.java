/*
 * Describes one activity with its name, head image, address, introduction, labels, ticket and
 * early-bird prices, start and end times, and button types. Every value is a String, prices and
 * times included, so callers parse them where numbers or dates are needed. Only specialStyle and
 * followStatus have setters, so those two can change after the object is filled while the rest
 * stays read-only through this class.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPUnitedMeetingActivityInfo {
    private String specialStyle;
    private String id;
    private String albumId;
    private String liveChannelId;
    /**
     * One of the two fields with a setter, so its value can be overwritten in place without
     * replacing the whole object.
     */
    private String followStatus;
    private String activityName;
    private String headImage;
    private String addressInfo;
    private String introduce;
    private String activityButtonType;
    /**
     * Null until assigned; getLabels returns this same list reference, so callers check for null
     * before iterating.
     */
    private List<SDEPUnitedMeetingActivityInfo.LabelDTOS> labels;
    private String earlyBird;
    private String ticketType;
    /**
     * Both prices are Strings, not numbers, so no arithmetic or formatting is applied here.
     */
    private String earlyBirdPrice;
    private String ticketPrice;
    private String activityStartTime;
    private String activityEndTime;
    private String thirdButtonType;

    public String getSpecialStyle() {
        return specialStyle;
    }

    public void setSpecialStyle(String specialStyle) {
        this.specialStyle = specialStyle;
    }

    public String getId() {
        return id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getActivityButtonType() {
        return activityButtonType;
    }

    public List<SDEPUnitedMeetingActivityInfo.LabelDTOS> getLabels() {
        return labels;
    }

    public String getEarlyBird() {
        return earlyBird;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getEarlyBirdPrice() {
        return earlyBirdPrice;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getThirdButtonType() {
        return thirdButtonType;
    }

    /**
     * Static nested holder for a single label string, with a getter only.
     */
    public static class LabelDTOS {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
