/*
 * Models one page of fans with totalPages, totalRows and the entries. Each entry has id, name,
 * avatar, title, user type, follow status and an identity typed as
 * MyPersonalHomepageInfo.IdentityVODTO.
 */
package net.vellarex.club.commonmy.bean;

import net.vellarex.club.commonmessage.bean.IdentityVODTO;

import java.util.List;

/**
 * 粉丝分页列表
 */
public class MyFanInfo {
    /**
     * Integer, so it is null when absent, while totalRows is an int that reads 0.
     */
    private Integer totalPages;
    private int totalRows;
    private List<ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String customTitle;
        private String id;
        private String followStatus;
        private String uavatar;
        private String uname;
        private String userType;
        private MyPersonalHomepageInfo.IdentityVODTO identityVO;

        public String getCustomTitle() {
            return customTitle;
        }

        public String getId() {
            return id;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        /**
         * followStatus is the only entry field with a setter, so the follow state can change on a
         * loaded entry.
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

        public String getUserType() {
            return userType;
        }

        public MyPersonalHomepageInfo.IdentityVODTO getIdentityVO() {
            return identityVO;
        }
    }
}
