/*
 * Holds one page of visitor records together with total row and page counts. The list and counts
 * have getters only, so they keep whatever was written into the fields: the counts are 0 and the
 * list is null until then. Each record groups the visitor's id, avatar and name, an identity with
 * post and unit, and string flags, a view count and a view time.
 */
package net.vellarex.club.commonuser.bean;

import java.util.List;

/**
 * 访客分页列表
 */
public class UserGuestInfo {
    private List<ListDTO> list;
    private int totalRows;
    private int totalPages;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * customTitle, flag and footprint have setters, so a record can be relabelled after it
     * arrives. Every other record field has a getter only.
     */
    public static class ListDTO {
        private String customTitle;
        /**
         * wxUserVO and identityVO are null when a record carries no nested object, so check them
         * before reading userId or post.
         */
        private WxUserVODTO wxUserVO;
        private String flag;
        private IdentityVODTO identityVO;
        private String friendFlag;
        private String footprint;
        /**
         * views and viewTime stay as text, so a count such as "12" is not parsed into a number
         * here.
         */
        private String views;
        private String viewTime;

        public String getCustomTitle() {
            return customTitle;
        }

        public void setCustomTitle(String customTitle) {
            this.customTitle = customTitle;
        }

        public WxUserVODTO getWxUserVO() {
            return wxUserVO;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        public String getFriendFlag() {
            return friendFlag;
        }

        public String getFootprint() {
            return footprint;
        }

        public void setFootprint(String footprint) {
            this.footprint = footprint;
        }

        public String getViews() {
            return views;
        }

        public String getViewTime() {
            return viewTime;
        }

        public static class WxUserVODTO {
            private String userId;
            private String avatar;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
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
}
