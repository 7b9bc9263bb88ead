/*
 * Request body holding write-only status, target id and type strings; with no getters, only
 * reflection can read them.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityFollowRequest {
    private String status;
    private String tarId;
    private String type;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
