/*
 * One activity application with participant id, name and phone, activity id and audit status. Only
 * auditStatus has a setter, so a row's status can be changed in place; every other field is
 * read-only.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchActivityAuditApplyInfo {
    private String participantUserId;
    private String auditStatus;
    private String activityId;
    private String id;
    private String participantName;
    private String participantPhone;

    public String getParticipantUserId() {
        return participantUserId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getParticipantPhone() {
        return participantPhone;
    }
}
