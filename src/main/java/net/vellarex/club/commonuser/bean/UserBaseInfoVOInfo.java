/*
 * Holds the uavatar, uname, nativePlace, id and introduction strings for one user, all read-only
 * and null unless they are filled from outside the getters.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 用户基本信息
 */
public class UserBaseInfoVOInfo {
    private String uavatar;
    private String uname;
    private String nativePlace;
    private String id;
    private String introduction;

    public String getUavatar() {
        return uavatar;
    }

    public String getUname() {
        return uname;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }
}
