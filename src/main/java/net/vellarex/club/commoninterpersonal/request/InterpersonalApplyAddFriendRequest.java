/*
 * Mutable holder of four String fields, all null until set, posted as the @Body of the friend
 * pre-add, pre-add v2, check and add calls in InterpersonalService. No setter validates its input,
 * so null or empty values reach the request unchanged.
 */
package net.vellarex.club.commoninterpersonal.request;

public class InterpersonalApplyAddFriendRequest {

    private String auditStatus;
    private String templateValue;
    private String toUserId;
    private String phone;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTemplateValue() {
        return templateValue;
    }

    public void setTemplateValue(String templateValue) {
        this.templateValue = templateValue;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
