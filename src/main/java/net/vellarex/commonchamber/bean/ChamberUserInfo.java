/*
 * Read-only holder for the avatar, name, post and unit strings shown for a user. There are no
 * setters, so values come only from outside the class.
 */
package net.vellarex.commonchamber.bean;

/**
 * 海报上显示的用户信息
 */
public class ChamberUserInfo {
    private String uavatar;
    private String username;
    private String post;
    private String unit;

    public String getUavatar() {
        return uavatar;
    }

    public String getUsername() {
        return username;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }
}
