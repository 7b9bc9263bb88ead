/*
 * Names a card and one user identity id on it, plus a show value kept as a string rather than a
 * boolean, so its values are not checked here.
 */
package net.vellarex.club.commoncard.request;

public class CardShowIdentityRequest {

    private String cardId;
    private String userIdentityId;
    private String show;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getUserIdentityId() {
        return userIdentityId;
    }

    public void setUserIdentityId(String userIdentityId) {
        this.userIdentityId = userIdentityId;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
