/*
 * Read-only, Serializable user summary; being Serializable lets it travel inside
 * CommonFriendInfo.wxUserVO when that object is serialized.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 用户
 */
public class CommonUserInfo implements Serializable {
    private String userId;
    private String avatar;
    private String userName;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
