/*
 * Ticket purchase request body; the constructor sets only batchId, so the user, open id, phone and
 * name fields stay null.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityBuyActivityTicketRequest {
    private String batchId;
    private String userId;
    private String openId;
    private String kdOpenId;
    private String userPhone;
    private String userName;

    public ActivityBuyActivityTicketRequest(String batchId) {
        this.batchId = batchId;
    }
}
