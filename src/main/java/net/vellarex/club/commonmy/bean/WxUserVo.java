/*
 * Read-only user entry with an id, an avatar and a name; with no setters, each field stays null
 * unless something outside these methods assigns it.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 关注列表里的用户
 */
public class WxUserVo {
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
