/*
 * Request body carrying only an activity id, set through its single setter.
 */
package net.vellarex.club.commoninvestment.request;

public class ChamberInvestmentPromotionActivitiesRequest {
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
