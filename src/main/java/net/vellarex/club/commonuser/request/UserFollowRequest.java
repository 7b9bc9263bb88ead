/*
 * Holds a phone number and a user id, each set separately; either one stays null if it is not set.
 */
package net.vellarex.club.commonuser.request;

/**
 * 按手机号关注用户
 */
public class UserFollowRequest {
    private String phone;
    private String userId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
