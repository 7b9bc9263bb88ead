/*
 * Holds a status string, a target id and an integer type, set only through the constructor, with
 * no setters.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityFollowStatusRequest {
    private String status;
    private String tarId;
    private int type;

    public ActivityFollowStatusRequest(String status, String tarId, int type) {
        this.status = status;
        this.tarId = tarId;
        this.type = type;
    }
}
