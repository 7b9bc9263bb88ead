/*
 * Payload for NotificationPresenter.putResendList, holding a gsId and a list of cullRiIds. The
 * getter returns the stored list itself, not a copy.
 */
package net.vellarex.club.commonnotification.request;

import java.util.List;

public class ResendRequest {

    private List<String> cullRiIds;

    private String gsId;

    public List<String> getCullRiIds() {
        return cullRiIds;
    }

    public void setCullRiIds(List<String> cullRiIds) {
        this.cullRiIds = cullRiIds;
    }

    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }
}
