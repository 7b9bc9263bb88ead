/*
 * Describes one entry in an activity list: organizer key, name and logo, head image, address,
 * apply and activity time windows, a status code and a live-status string. Most fields are
 * read-only. Only dataType and chamberLogo can be written after the object is built, which lets a
 * caller replace the logo that arrived with the entry.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityHotInfo {
    /**
     * Write-only here: this class gives it a setter but no getter.
     */
    private String dataType;
    /**
     * The type codes are strings, so compare activityType with Activity_Type_0 and Activity_Type_1
     * using equals, not ==.
     */
    public static final String Activity_Type_1 = "1";
    private String id;
    private String activityType;
    public static final String Activity_Type_0 = "0";
    private String ckey;
    private String chamberName;
    private String chamberLogo;
    private String activityName;
    private String headImage;
    private String province;
    private String city;
    private String area;
    private String addressInfo;
    private String applyStartTime;
    private String applyEndTime;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * Uses the same codes 1 to 4 as ActivityChamberInfo; the default 0 matches none of them.
     */
    private int status;
    public static final int Activity_Status_Not_Started = 1;
    public static final int Activity_Status_Enter_Ing = 4;
    public static final int Activity_Status_End = 3;
    public static final int Activity_Status_In_Progress = 2;
    /**
     * Kept as a raw string; no constant in this class names its values.
     */
    private String channelLiveStatusType;

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCkey() {
        return ckey;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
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

    public int getStatus() {
        return status;
    }

    public String getChannelLiveStatusType() {
        return channelLiveStatusType;
    }
}
