/*
 * Mutable sign-in request holding an activity id and an actual attendance count. The constructor
 * sets both values, and the getters and setters read or replace each one on its own.
 */
package net.vellarex.club.commonactivity.request;

public class ActivitySigninRequest {
    private String activityId;
    private int actualAttendance;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActualAttendance() {
        return actualAttendance;
    }

    public void setActualAttendance(int actualAttendance) {
        this.actualAttendance = actualAttendance;
    }

    public ActivitySigninRequest(String activityId, int actualAttendance) {
        this.activityId = activityId;
        this.actualAttendance = actualAttendance;
    }
}
