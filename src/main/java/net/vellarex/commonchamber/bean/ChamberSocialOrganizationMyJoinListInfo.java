/*
 * Holds one page of chamber entries, each with an audit status, together with the paging counters
 * and the audit-status and item-type constants. Each ListDTO pairs a chamber's identity, member
 * count, post and display values with two local flags, recentlyUsed and isSelect, which start
 * false.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberSocialOrganizationMyJoinListInfo {
    /**
     * 审核状态
     */
    public static final int Wait_Audit = 0;
    public static final int Pass = 1;
    /**
     * The audit codes run from 0 to 2, and auditStatus is compared against them; a value outside
     * that range matches none.
     */
    public static final int No_Pass = 2;

    /**
     * Chamber中Item
     */
    public static final int Chamber_Item = 3;

    /**
     * Primitive counters, so any that were never set read as 0.
     */
    private int page;
    private int pageSize;
    private int totalPages;
    private int totalRows;
    /**
     * Null until setList is called.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public static class ListDTO {
        private Integer customAvatar;
        /**
         * An int that defaults to 0, which equals Wait_Audit, so an entry whose status was never
         * set reads as awaiting audit.
         */
        private int auditStatus;
        private String chamberId;
        private String chamberName;
        private String ckey;
        private int memberNum;
        private String memberPost;
        /**
         * An int here, whereas ChamberOwnListInfo keeps its show value as an Object.
         */
        private int show;
        private String systemLogo;
        /**
         * An int that defaults to 0. It shares its name with the Integer settledStatus in the
         * directory bean, where 0 is Settled_Status_Sending.
         */
        private int settledStatus;
        /**
         * Both flags default to false. The accessors for isSelect are isSelect and setSelect, so
         * its bean property is named select.
         */
        private boolean recentlyUsed;        // 最近使用
        private boolean isSelect;            // 选中状态

        public Integer getCustomAvatar() {
            return customAvatar;
        }

        public void setCustomAvatar(Integer customAvatar) {
            this.customAvatar = customAvatar;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public String getMemberPost() {
            return memberPost;
        }

        public void setMemberPost(String memberPost) {
            this.memberPost = memberPost;
        }

        public int getSettledStatus() {
            return settledStatus;
        }

        public void setSettledStatus(int settledStatus) {
            this.settledStatus = settledStatus;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isRecentlyUsed() {
            return recentlyUsed;
        }

        public void setRecentlyUsed(boolean recentlyUsed) {
            this.recentlyUsed = recentlyUsed;
        }
    }
}
