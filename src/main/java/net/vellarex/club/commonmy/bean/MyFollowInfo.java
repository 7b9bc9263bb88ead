/*
 * Models one page of followed users: totalPages and the entries. Each entry carries id, name,
 * avatar, title, user type, follow status, a WxUserVo and an identity of type
 * MyPersonalHomepageInfo.IdentityVODTO.
 */
package net.vellarex.club.commonmy.bean;

import net.vellarex.club.commonmessage.bean.IdentityVODTO;

import java.util.List;

/**
 * 关注的人分页列表
 */
public class MyFollowInfo {
    /**
     * Integer, so null when absent; unboxing it then throws NullPointerException.
     */
    private Integer totalPages;
    private List<ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String customTitle;
        private String id;
        private WxUserVo wxUserVO;
        private String followStatus;
        private String uavatar;
        private String uname;
        /**
         * Same identity type as the fan list entries use.
         */
        private MyPersonalHomepageInfo.IdentityVODTO identityVO;
        private String userType;

        public String getCustomTitle() {
            return customTitle;
        }

        public String getId() {
            return id;
        }

        public WxUserVo getWxUserVO() {
            return wxUserVO;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        /**
         * The only setter on an entry, letting the follow state change on a loaded row.
         */
        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public MyPersonalHomepageInfo.IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        public String getUserType() {
            return userType;
        }
    }
}
