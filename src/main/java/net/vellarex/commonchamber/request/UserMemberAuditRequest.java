/*
 * Query body holding an audit status filter with a page number and page size, all ints.
 */
package net.vellarex.commonchamber.request;

public class UserMemberAuditRequest {
    public int auditStatus;
    public int page;
    public int pageSize;

    public UserMemberAuditRequest(int auditStatus, int page, int pageSize) {
        this.auditStatus = auditStatus;
        this.page = page;
        this.pageSize = pageSize;
    }
}
