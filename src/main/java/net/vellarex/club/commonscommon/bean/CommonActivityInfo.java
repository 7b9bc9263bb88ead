/*
 * Read-only record for one entry in the user's activity list. It carries activity and sign-up
 * times, location parts and nested application details in ApplyInfoDTO. Every field except
 * customAddress has only a getter.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 我的活动列表项
 */
public class CommonActivityInfo {
    private String id;
    private String activityType;
    private String activityId;
    private String status;
    private String headImage;
    private String activityName;
    /**
     * The sign-up window is kept apart from the activity window below it. Both pairs are raw
     * strings, with no parsing or ordering check here.
     */
    private String applyStartTime;
    private String applyEndTime;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * There is no setter, so this stays null unless filled from outside the getters; check it
     * before reading auditStatus or the names.
     */
    private ApplyInfoDTO applyInfo;
    /**
     * customAddress is the only field with a setter. Setting it leaves the separate province,
     * city, area and addressInfo fields unchanged.
     */
    private String customAddress;
    private String province;
    private String city;
    private String area;
    private String addressInfo;
    private String applyName;
    private String participantName;
    private String applyStatus;

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getStatus() {
        return status;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public ApplyInfoDTO getApplyInfo() {
        return applyInfo;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * Nested application record holding the audit state, the applicant name and replaceUserName,
     * all as read-only strings.
     */
    public static class ApplyInfoDTO {
        private String auditStatus;
        private String name;
        private String replaceUserName;

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getName() {
            return name;
        }

        public String getReplaceUserName() {
            return replaceUserName;
        }
    }
}
