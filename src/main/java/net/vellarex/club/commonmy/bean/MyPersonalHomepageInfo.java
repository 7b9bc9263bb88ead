/*
 * Read-only snapshot of a user's homepage, built from three nested parts: base user info, identity
 * (post and unit) and follow counts. FollowCountVODTO in turn holds a list of ViewListDTO, each
 * carrying only an avatar. Status values are Strings, both on the outer object (realNmeStatus,
 * authStatus, followStatus) and inside UserBaseInfoVODTO (identityStatus), so callers compare
 * text, not numbers.
 */
package net.vellarex.club.commonmy.bean;

import java.util.List;

/**
 * 个人主页信息
 */
public class MyPersonalHomepageInfo {
    private UserBaseInfoVODTO userBaseInfoVO;
    /**
     * The field and its getter both use the spelling realNmeStatus; keep them in step if either is
     * renamed.
     */
    private String realNmeStatus;
    private IdentityVODTO identityVO;
    private String authStatus;
    private FollowCountVODTO followCountVO;
    private String followStatus;

    public UserBaseInfoVODTO getUserBaseInfoVO() {
        return userBaseInfoVO;
    }

    public String getRealNmeStatus() {
        return realNmeStatus;
    }

    public IdentityVODTO getIdentityVO() {
        return identityVO;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public FollowCountVODTO getFollowCountVO() {
        return followCountVO;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    /**
     * Avatar-only entry held in FollowCountVODTO.viewList.
     */
    public static class ViewListDTO {
        private String uavatar;

        public String getUavatar() {
            return uavatar;
        }
    }

    public static class UserBaseInfoVODTO {
        private String uname;
        private String uavatar;
        private String identityStatus;
        private String userType;
        /**
         * addFriendOn is a String, not a boolean, so checks on it are text comparisons.
         */
        private String addFriendOn;
        private String introduction;

        public String getUname() {
            return uname;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public String getUserType() {
            return userType;
        }

        public String getAddFriendOn() {
            return addFriendOn;
        }

        public String getIntroduction() {
            return introduction;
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

    /**
     * Counts are Strings, so ordering them needs parsing: as text, "10".compareTo("9") is
     * negative, which puts 10 before 9.
     */
    public static class FollowCountVODTO {
        private String like;
        private String fans;
        private String userFriends;
        private String follow;
        /**
         * viewList and views are separate fields, and views is not derived from viewList.size().
         */
        private List<ViewListDTO> viewList;
        private String views;

        public String getLike() {
            return like;
        }

        public String getFans() {
            return fans;
        }

        public String getUserFriends() {
            return userFriends;
        }

        public String getFollow() {
            return follow;
        }

        public List<ViewListDTO> getViewList() {
            return viewList;
        }

        public String getViews() {
            return views;
        }
    }
}
