/*
 * A single class stands for a person row and for a page of them: list holds more
 * InterpersonalInfoV2 objects, and totalPages gives the page count. Each row carries id, name,
 * code, avatar, post, unit, places, school, trade, education and two verification flags.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalInfoV2 {
    /**
     * Type constant 1, not read within this class.
     */
    public static final int Item_Type = 1;
    private String userId;
    /**
     * The only field with a setter, so a row's friend state can change in place. It is text, not a
     * boolean.
     */
    private String friend;
    private String uname;
    private List<InterpersonalInfoV2> list;
    /**
     * A boxed Integer, so it is null when unset.
     */
    private Integer totalPages;
    private String code;
    private String uavatar;
    /**
     * Primitive booleans, false when absent, so missing and unverified look the same.
     */
    private boolean realNameAuth;
    private boolean identityAuth;
    private String post;
    private String unit;
    private String nativePlace;
    private String province;
    private String city;
    private String school;
    private String tradeName;
    private String educationName;

    public String getUserId() {
        return userId;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getUname() {
        return uname;
    }

    public List<InterpersonalInfoV2> getList() {
        return list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getCode() {
        return code;
    }

    public String getUavatar() {
        return uavatar;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public boolean isIdentityAuth() {
        return identityAuth;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getSchool() {
        return school;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getEducationName() {
        return educationName;
    }
}
