/*
 * An online chamber member as read from a reply: a random code, user name, user id and post name,
 * all strings with getters only.
 */
package net.vellarex.commonchamber.bean;

/**
 * 在线的商会成员
 */
public class ChamberOnlineInfo {
    private String randomCode;
    private String userName;
    private String userId;
    private String postName;

    public String getRandomCode() {
        return randomCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPostName() {
        return postName;
    }
}
