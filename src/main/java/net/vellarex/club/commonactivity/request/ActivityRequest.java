/*
 * Request carrying one write-only activity id string.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityRequest {
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
