/*
 * Serializable, read-only user record with phone, user id, avatar and name.
 * InterpersonalFriendApplicationInfo holds it as wxUserVO.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.io.Serializable;

public class InterpersonalUserInfo implements Serializable {
    private String phone;
    private String userId;
    private String avatar;
    private String userName;

    public String getPhone() {
        return phone;
    }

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
