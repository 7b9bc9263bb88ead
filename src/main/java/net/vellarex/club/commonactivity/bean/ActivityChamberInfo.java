/*
 * Read-only holder for one activity entry, with its organizer name, list image, location and four
 * time strings. It has no constructor and no setters, so from outside its private fields can only
 * be filled by reflection, such as a JSON mapper, and callers read them through the getters.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityChamberInfo {
    private String id;
    private String activityType;
    private String activityName;
    private String chamberName;
    private String listImage;
    /**
     * Compared against the four status constants below; a value of 0, the int default when nothing
     * sets it, matches none of them.
     */
    private int status;
    /**
     * The codes run from 1 to 4 but are declared in the order 1, 4, 3, 2.
     */
    public static final int Activity_Status_Not_Started = 1;
    public static final int Activity_Status_Enter_Ing = 4;
    public static final int Activity_Status_End = 3;
    public static final int Activity_Status_In_Progress = 2;
    private String province;
    private String city;
    private String area;
    private String applyStartTime;
    private String applyEndTime;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getListImage() {
        return listImage;
    }

    public int getStatus() {
        return status;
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

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
