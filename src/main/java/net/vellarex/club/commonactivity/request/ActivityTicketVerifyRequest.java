/*
 * Verification request whose activity, apply and ticket ids are fixed at construction.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityTicketVerifyRequest {

    /**
     * All three parameters are Strings, so swapped arguments still compile; keep the order
     * activityId, applyId, ticketId.
     */
    public ActivityTicketVerifyRequest(String activityId, String applyId, String ticketId) {
        this.activityId = activityId;
        this.applyId = applyId;
        this.ticketId = ticketId;
    }
    private String activityId;
    private String applyId;
    private String ticketId;
}
