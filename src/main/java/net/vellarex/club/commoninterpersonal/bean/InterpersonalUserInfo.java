package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalUserInfo {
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
