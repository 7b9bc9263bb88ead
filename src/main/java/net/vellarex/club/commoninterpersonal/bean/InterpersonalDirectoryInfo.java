/*
 * One class serves both as a directory page, through totalPages and list, and as each member row
 * in that list. A row carries name, avatar, code, friend status, post, unit and chamber, all
 * read-only.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalDirectoryInfo {
    private String bossinCode;
    private String uname;
    private String userId;
    /**
     * The friend status is text, returned as stored.
     */
    private String friendStatus;
    /**
     * A boxed Integer, so it is null when unset, and unboxing null throws.
     */
    private Integer totalPages;
    private List<InterpersonalDirectoryInfo> list;
    private String uavatar;
    private String identityPost;
    private String unit;
    private String memberPost;
    private String chamberName;

    public String getBossinCode() {
        return bossinCode;
    }

    public String getUname() {
        return uname;
    }

    public String getUserId() {
        return userId;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<InterpersonalDirectoryInfo> getList() {
        return list;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getIdentityPost() {
        return identityPost;
    }

    public String getUnit() {
        return unit;
    }

    public String getMemberPost() {
        return memberPost;
    }

    public String getChamberName() {
        return chamberName;
    }
}
