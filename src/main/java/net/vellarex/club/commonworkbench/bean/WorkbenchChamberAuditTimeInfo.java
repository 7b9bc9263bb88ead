/*
 * Pairs a ckey with an auditedTs string; both start null and are stored as given, with no parsing
 * of the time text.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchChamberAuditTimeInfo{
    private String auditedTs;
    private String ckey;

    public String getAuditedTs() {
        return auditedTs;
    }

    public void setAuditedTs(String auditedTs) {
        this.auditedTs = auditedTs;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }
}
