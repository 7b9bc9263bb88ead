/*
 * Links our card id with the other side's card id and a follow value; all three are plain strings
 * with getters and setters and no checks.
 */
package net.vellarex.club.commoncard.request;

public class ReturnCardRequest {
    /**
     * 我方名片id
     */
    private String myCardId;
    /**
    * 对方名片id
    */
    private String otherCardId;
    /**
     * Kept as a string rather than a boolean, so its values are not checked here.
     */
    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getMyCardId() {
        return myCardId;
    }

    public void setMyCardId(String myCardId) {
        this.myCardId = myCardId;
    }

    public String getOtherCardId() {
        return otherCardId;
    }

    public void setOtherCardId(String otherCardId) {
        this.otherCardId = otherCardId;
    }
}
