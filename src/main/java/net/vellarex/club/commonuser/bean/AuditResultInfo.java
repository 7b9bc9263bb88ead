/*
 * Holds a boolean result with an accompanying message behind plain getters and setters.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 审核结果信息
 */

public class AuditResultInfo {
    private String auditMsg;
    /**
     * Defaults to false until setAuditResult is called.
     */
    private boolean auditResult;

    public String getAuditMsg() {
        return auditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public boolean isAuditResult() {
        return auditResult;
    }

    public void setAuditResult(boolean auditResult) {
        this.auditResult = auditResult;
    }
}
