/*
 * Holds the acting user of an interactive message: id, avatar and name, read-only because only
 * getters exist.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 互动消息里的用户
 */
public class WxUserVODTO {
    private String userId;
    private String avatar;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }
}
