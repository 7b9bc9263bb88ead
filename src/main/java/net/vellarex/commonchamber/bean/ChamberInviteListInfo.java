/*
 * One page of chambers invited to join, with a total row count. Each entry pairs a chamber's
 * details (logo, name, contact, join status, ckey) with its total and completed task counts and
 * the id of the inviting activity. customAvatar is the only field with a setter.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 邀请入驻的商会分页列表
 */
public class ChamberInviteListInfo {
    private List<InviteListInfo> list;
    /**
     * Row total reported with the page; as an int, it reads 0 when absent.
     */
    private int totalRows;

    public List<InviteListInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public static class InviteListInfo {
        private ChamberInfo chamberInfo;
        /**
         * Task counts arrive as strings, so a caller must parse them before comparing or adding
         * them.
         */
        private String totalTaskNum;
        private String completeTaskNum;
        private String invitingActivitiesId;

        public ChamberInfo getChamberInfo() {
            return chamberInfo;
        }

        public String getTotalTaskNum() {
            return totalTaskNum;
        }

        public String getCompleteTaskNum() {
            return completeTaskNum;
        }

        public String getInvitingActivitiesId() {
            return invitingActivitiesId;
        }
    }

    public static class ChamberInfo {
        private String logo;
        /** 没有logo时本地选定的默认头像 */
        private Integer customAvatar;
        private String name;
        private String contactName;
        private String contactPhone;
        /**
         * The join status is a string code kept as received.
         */
        private String joinStatus;
        private String ckey;

        public String getLogo() {
            return logo;
        }

        public Integer getCustomAvatar() {
            return customAvatar;
        }

        public void setCustomAvatar(Integer customAvatar) {
            this.customAvatar = customAvatar;
        }

        public String getName() {
            return name;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public String getCkey() {
            return ckey;
        }
    }
}
