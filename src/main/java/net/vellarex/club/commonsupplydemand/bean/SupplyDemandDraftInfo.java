/*
 * One page of draft supply-demand posts: paging counters plus a list of ListInfo rows. Every value
 * is a String except each row's page number and showDelete flag, and getters and setters read and
 * write fields directly, with no defaults filled in or parsing.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandDraftInfo {

    /**
     * The paging counters are text, so arithmetic needs parsing first. For example, totalRows "45"
     * with pageSize "20" gives 3 pages only after Integer.parseInt and ceiling division, and
     * parseInt throws on null or non-numeric text.
     */
    private String page;
    private String pageSize;
    private String totalPages;
    private String totalRows;
    /**
     * Null until setList runs; nothing substitutes an empty list.
     */
    private List<ListInfo> list;

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Returned by reference, so adding or removing rows through it changes this object's contents.
     */
    public List<ListInfo> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    /**
     * One draft row. Ids, counts, timestamps and status codes are all text here, while
     * SupplyDemandBottomViewInfo holds the same kinds of values as ints, so moving data between
     * them needs parsing.
     */
    public static class ListInfo {

        private String address;
        private String auditStatus;
        private String chatNum;
        private String chatPeopleNum;
        private String city;
        private String ckey;
        private String closeReason;
        /**
         * The ...Num counts are text. Treat a null or empty value as missing before any parse.
         */
        private String collectNum;
        private String commentNum;
        private String contentType;
        private String coverType;
        private String coverUrl;
        private String createdTs;
        private String createdUserId;
        private String deleteStatus;
        /**
         * Text here, while SupplyDemandBottomViewInfo.Freeze_Status is the int 2. A check needs
         * "2".equals(freezeStatus) or a parse, not a direct comparison with the constant.
         */
        private String freezeStatus;
        private String frozenReason;
        private String frozenType;
        private String id;
        private String inquiryMessageCount;
        private String intentionNum;
        private String intro;
        private String likeNum;
        private String matchUserId;
        /**
         * Stored as text, so this class does no rounding or number formatting.
         */
        private String money;
        /**
         * The only int field in a row; it defaults to 0, unlike the outer page string, which
         * defaults to null.
         */
        private int page;
        private String province;
        private String readNum;
        private String readPeopleNum;
        private String rejectReason;
        private String reportStatus;
        private String repostNum;
        private String repostPeopleNum;
        private String shareNum;
        private String sharePeopleNum;
        /**
         * Defaults to false until set; with page, it is the only non-string field in a row.
         */
        private boolean showDelete;
        private String showSort;
        private String source;
        /**
         * Text code, so comparing it with the int Close_* constants in SupplyDemandBottomViewInfo
         * needs the same conversion as freezeStatus.
         */
        private String status;
        private String tarType;
        private String title;
        private String type;
        private String updatedTs;
        private String updatedUserId;
        private String userId;
        /**
         * Text here but a long in the edit and publish classes. Reusing it there needs
         * Long.parseLong, which throws on null or non-digit text.
         */
        private String validEndTs;
        private String validType;
        private String visibility;

        /**
         * Each accessor in this row only reads or writes its own field.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getChatNum() {
            return chatNum;
        }

        public void setChatNum(String chatNum) {
            this.chatNum = chatNum;
        }

        public String getChatPeopleNum() {
            return chatPeopleNum;
        }

        public void setChatPeopleNum(String chatPeopleNum) {
            this.chatPeopleNum = chatPeopleNum;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCoverType() {
            return coverType;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(String deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public String getFreezeStatus() {
            return freezeStatus;
        }

        public void setFreezeStatus(String freezeStatus) {
            this.freezeStatus = freezeStatus;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public String getFrozenType() {
            return frozenType;
        }

        public void setFrozenType(String frozenType) {
            this.frozenType = frozenType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInquiryMessageCount() {
            return inquiryMessageCount;
        }

        public void setInquiryMessageCount(String inquiryMessageCount) {
            this.inquiryMessageCount = inquiryMessageCount;
        }

        public String getIntentionNum() {
            return intentionNum;
        }

        public void setIntentionNum(String intentionNum) {
            this.intentionNum = intentionNum;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getMatchUserId() {
            return matchUserId;
        }

        public void setMatchUserId(String matchUserId) {
            this.matchUserId = matchUserId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getReadPeopleNum() {
            return readPeopleNum;
        }

        public void setReadPeopleNum(String readPeopleNum) {
            this.readPeopleNum = readPeopleNum;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getRepostNum() {
            return repostNum;
        }

        public void setRepostNum(String repostNum) {
            this.repostNum = repostNum;
        }

        public String getRepostPeopleNum() {
            return repostPeopleNum;
        }

        public void setRepostPeopleNum(String repostPeopleNum) {
            this.repostPeopleNum = repostPeopleNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getSharePeopleNum() {
            return sharePeopleNum;
        }

        public void setSharePeopleNum(String sharePeopleNum) {
            this.sharePeopleNum = sharePeopleNum;
        }

        public String getShowSort() {
            return showSort;
        }

        public void setShowSort(String showSort) {
            this.showSort = showSort;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTarType() {
            return tarType;
        }

        public void setTarType(String tarType) {
            this.tarType = tarType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
        }

        public String getUpdatedUserId() {
            return updatedUserId;
        }

        public void setUpdatedUserId(String updatedUserId) {
            this.updatedUserId = updatedUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getValidEndTs() {
            return validEndTs;
        }

        public void setValidEndTs(String validEndTs) {
            this.validEndTs = validEndTs;
        }

        public String getValidType() {
            return validType;
        }

        public void setValidType(String validType) {
            this.validType = validType;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        /**
         * Returns false for any row where setShowDelete was never called.
         */
        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }

        /**
         * Returns 0 if never set.
         */
        public int getPage() {
            return page;
        }

        /**
         * Accepts any int, including zero or negatives; no range check is made.
         */
        public void setPage(int page) {
            this.page = page;
        }
    }
}
