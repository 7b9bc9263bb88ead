/*
 * Holds a page of member entries with a primitive page count that reads 0 when unset. Each entry
 * carries an avatar, a name, a user id, a post name and a nested identity with post and unit.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 搜索到的商会会员分页列表
 */
public class HomeMemberInfo {
    private List<ListDTO> list;
    private int totalPages;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ListDTO {
        /** 是否为本组第一条，间距大 */
        private boolean first;
        private String uavatar;
        private String uname;
        private String wxUserId;
        private String chamberPostName;
        private IdentityVODTO identityVO;

        public boolean isFirst() {
            return first;
        }

        /**
         * This is the only setter in the class. The flag defaults to false, so an entry that is
         * never marked reads as not first.
         */
        public void setFirst(boolean first) {
            this.first = first;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public String getChamberPostName() {
            return chamberPostName;
        }

        public IdentityVODTO getIdentityVO() {
            return identityVO;
        }
    }

    /**
     * It is declared directly in HomeMemberInfo rather than inside ListDTO, so it is referenced as
     * HomeMemberInfo.IdentityVODTO.
     */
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
