/*
 * Holds a nested user record with name, id and avatar, a nested identity record with post and
 * unit, and a friend-or-contact flag.
 */
package net.vellarex.club.commonysh.bean;

/**
 * 推荐的好友
 */
public class CommonRecommendFriendInfo {
    /**
     * Null when absent, so callers must check it before reading the name, id or avatar.
     */
    private WxUserVODTO wxUserVO;
    private boolean friendOrContact;
    /**
     * Also null when absent, and the post and unit inside it may each be null too.
     */
    private IdentityVODTO identityVO;

    public WxUserVODTO getWxUserVO() {
        return wxUserVO;
    }

    public boolean isFriendOrContact() {
        return friendOrContact;
    }

    public IdentityVODTO getIdentityVO() {
        return identityVO;
    }

    public static class WxUserVODTO {
        private String userName;
        private String userId;
        private String avatar;

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class IdentityVODTO {
        private String post;
        private String unit;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }
    }
}
