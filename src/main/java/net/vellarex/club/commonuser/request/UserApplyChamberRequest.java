/*
 * Collects a membership application as ten private strings, each filled through its own setter,
 * with no getters, checks or constructor arguments. Anything a caller does not set stays null. The
 * record keeps name and phone apart from contactName, contactPhone and companyName, and
 * memberPosition and memberPostId are independent, so setting one never fills the other.
 */
package net.vellarex.club.commonuser.request;

/**
 * 申请入会
 */
public class UserApplyChamberRequest {
    private String applySource;
    private String ckey;
    private String type;
    private String name;
    private String contactName;
    private String companyName;
    private String phone;
    private String contactPhone;
    private String memberPosition;
    private String memberPostId;

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setMemberPosition(String memberPosition) {
        this.memberPosition = memberPosition;
    }

    public void setMemberPostId(String memberPostId) {
        this.memberPostId = memberPostId;
    }
}
