/*
 * Mutable audit request holding a ckey, the list of member audit ids it covers and a free-text
 * remark.
 */
package net.vellarex.club.commonworkbench.request;

import java.util.List;

public class AuditRequest {

    private String ckey;
    private List<Integer> memberAuditIds;
    private String remark;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public List<Integer> getMemberAuditIds() {
        return memberAuditIds;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * request.
     */
    public void setMemberAuditIds(List<Integer> memberAuditIds) {
        this.memberAuditIds = memberAuditIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
