/*
 * Keeps two totals as raw strings, each with a get/set pair; nothing is computed, parsed or
 * checked, and a total that was never set reads as null.
 */
package net.vellarex.club.commonworkbench.bean;

public class MemberNumInfo {

    private String auditTotal;
    private String memberTotal;

    public String getAuditTotal() {
        return auditTotal;
    }

    public void setAuditTotal(String auditTotal) {
        this.auditTotal = auditTotal;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(String memberTotal) {
        this.memberTotal = memberTotal;
    }
}
