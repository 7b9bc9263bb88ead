/*
 * One entry from the user's own activities. It pairs activity data with the user's application:
 * who applied, who takes part, the activity status and the review status of the application.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityMyInfo {
    private String activityType;
    private String activityId;
    private String headImage;
    private String activityName;
    private String province;
    private String city;
    private String activityStartTime;
    private String applyName;
    private String participantName;
    /**
     * Same activity codes 1 to 4 as the other beans; 0 matches none of them.
     */
    private int status;
    public static final int Activity_Status_Not_Started = 1;
    public static final int Activity_Status_Enter_Ing = 4;
    public static final int Activity_Status_End = 3;
    public static final int Activity_Status_In_Progress = 2;
    /**
     * Unlike status, the default 0 is a valid value here: an entry whose applyStatus is never set
     * reads as Activity_Verify_Status_Ing.
     */
    private int applyStatus;
    /**
     * Review codes are 0 Ing, 1 Approved and 2 Rejected, declared in the order 0, 2, 1.
     */
    public static final int Activity_Verify_Status_Ing = 0;
    public static final int Activity_Verify_Status_Rejected = 2;
    public static final int Activity_Verify_Status_Approved = 1;

    public String getActivityType() {
        return activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getParticipantName() {
        return participantName;
    }

    public int getStatus() {
        return status;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}
