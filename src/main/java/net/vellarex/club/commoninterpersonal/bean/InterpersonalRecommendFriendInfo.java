/*
 * Read-only recommended-friend card with avatar, name, post, unit, a friend state and a first flag
 * that is false when absent.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalRecommendFriendInfo {
    private boolean first;
    private String post;
    private String unit;
    /**
     * The friend state is text, not a boolean.
     */
    private String friend;
    private String uname;
    private String avatar;

    public boolean isFirst() {
        return first;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getFriend() {
        return friend;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }
}
