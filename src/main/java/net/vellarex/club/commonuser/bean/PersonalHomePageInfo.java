/*
 * Holds a personal home page: an IdentityVODTO, a UserBaseInfoVOInfo, follow and fan counts,
 * authStatus and followStatus ints and a self flag. The int constants give five distinct list item
 * type numbers. On the outer object only followStatus and self can be changed, while IdentityVODTO
 * has setters for every field and implements Serializable.
 */
package net.vellarex.club.commonuser.bean;

import java.io.Serializable;

/**
 * 个人主页；列表条目类型见下列常量
 */
public class PersonalHomePageInfo {
    /**
     * The values 1 to 5 are each used once, so a new item type needs a fresh number to keep the
     * types distinct.
     */
    public static final int Join_type = 5;
    public static final int Title_type = 1;
    public static final int Supply_demand_Type = 4;
    public static final int Identity_Type = 2;
    public static final int Chamber_Type = 3;

    private IdentityVODTO identityVO;
    private UserBaseInfoVOInfo userBaseInfoVO;
    /**
     * authStatus appears both here and in IdentityVODTO; they are separate fields, and nothing
     * here keeps them equal.
     */
    private int authStatus;
    private int followStatus;
    private boolean self;
    /**
     * The counts are strings, so they can't be incremented directly after a change in follow
     * status.
     */
    private String followCount;
    private String fansCount;

    public IdentityVODTO getIdentityVO() {
        return identityVO;
    }

    public UserBaseInfoVOInfo getUserBaseInfoVO() {
        return userBaseInfoVO;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public static class IdentityVODTO implements Serializable {
        private String uname;
        private int authStatus;
        private String uavatar;
        private String post;
        private String unit;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getUavatar() {
            return uavatar;
        }

        public void setUavatar(String uavatar) {
            this.uavatar = uavatar;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
