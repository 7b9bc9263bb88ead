/*
 * Read-only search result row for adding a friend: target user id, name, avatar, city, province,
 * post, unit, trade and two verification flags.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalSearchFriendListInfo {
    /**
     * View-type constant 2, not read inside this class.
     */
    public static final int Item_Type = 2;
    private String toUserId;
    private String uname;
    private String uavatar;
    private String city;
    private String province;
    private String post;
    private String unit;
    private String tradeName;
    /**
     * Primitive flags, false when absent, so missing and unverified look the same.
     */
    private boolean realNameAuth;
    private boolean identityAuth;

    public String getToUserId() {
        return toUserId;
    }

    public String getUname() {
        return uname;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getTradeName() {
        return tradeName;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public boolean isIdentityAuth() {
        return identityAuth;
    }
}
