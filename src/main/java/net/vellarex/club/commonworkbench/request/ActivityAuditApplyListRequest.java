/*
 * Mutable holder for the filter and paging values of an activity audit-apply list query, filled
 * through setters and read back through getters. Every filter value, status codes included, is
 * kept as a String, while paging uses primitive ints.
 */
package net.vellarex.club.commonworkbench.request;

public class ActivityAuditApplyListRequest {

    /**
     * activityId : 922863886763274240
     * signStatus : 0
     * seatStatus : 1
     * auditStatus : 0
     * source : 2
     * keyWord :
     * page : 1
     * pageSize : 10
     */
    private String activityId;
    /**
     * The status filters are Strings, so a code such as "0" is passed as text, and a filter that
     * was never set reads as null rather than a default code.
     */
    private String signStatus;
    private String seatStatus;
    private String auditStatus;
    private String source;
    private String keyWord;
    /**
     * Primitive, so a page that was never set reads as 0, not null.
     */
    private int page;
    /**
     * Also 0 until set, so a request built without paging carries page 0 and page size 0.
     */
    private int pageSize;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
