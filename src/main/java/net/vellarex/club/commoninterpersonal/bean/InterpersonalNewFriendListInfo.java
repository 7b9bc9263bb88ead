/*
 * Groups new-friend rows under one letter: list holds ListInfo rows for friend requests. Each row
 * has sender and receiver ids, name, creation time, audit status, verification flags, location,
 * trade, avatar, post, unit and template. Two view-type constants sit alongside. showLine and
 * auditStatus are the only row fields that can be changed.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalNewFriendListInfo {
    /**
     * View-type constants 1 and, below, 3. This class defines no constant for 2.
     */
    public static final int Item_Type = 1;
    private List<InterpersonalNewFriendListInfo.ListInfo> list;
    public static final int Bottom_Type = 3;
    /**
     * The index letter for this group, returned as stored.
     */
    private String letter;

    public List<InterpersonalNewFriendListInfo.ListInfo> getList() {
        return list;
    }

    public String getLetter() {
        return letter;
    }

    public static class ListInfo {
        /**
         * Both ends of the request are stored. Which one is the current user is not recorded here.
         */
        private String fromUserId;
        private String toUserId;
        private String uname;
        private String createTime;
        /**
         * A display flag, false until set. Nothing in this class computes it.
         */
        private boolean showLine;
        private String auditStatus;
        private boolean realNameAuth;
        private boolean identityAuth;
        private String city;
        private String province;
        private String tradeName;
        private String uavatar;
        private String post;
        private String unit;
        private String template;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getUname() {
            return uname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isShowLine() {
            return showLine;
        }

        public void setShowLine(boolean showLine) {
            this.showLine = showLine;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        /**
         * Lets the audit status, kept as text, be replaced in place.
         */
        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public boolean isRealNameAuth() {
            return realNameAuth;
        }

        public boolean isIdentityAuth() {
            return identityAuth;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getTradeName() {
            return tradeName;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public String getTemplate() {
            return template;
        }
    }
}
