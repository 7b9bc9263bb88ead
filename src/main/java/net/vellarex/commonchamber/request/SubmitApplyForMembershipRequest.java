/*
 * Request body for applying for chamber membership, extending the network Request base. Two
 * constructors fill the same fourteen fields, and the second also takes applySource as its first
 * argument. Neither constructor sets logo or companyLogo, so they stay null unless assigned
 * directly. toString prints the fourteen constructor fields under the label
 * SubmitApplyForMembershipData.
 */
package net.vellarex.commonchamber.request;

import net.kd.basenetwork.bean.Request;

public class SubmitApplyForMembershipRequest extends Request {
    public String ckey;
    public String companyName;
    public String companyPhone;
    public String contactName;
    public String contactPhone;
    public String departmentId;
    public String invitorWxUserId;
    public String memberPosition;
    public String memberPostId;
    public String name;
    public String phone;
    public String portrait;
    public String registerType;
    public String type;
    /**
     * Set only by the fifteen-argument constructor; the fourteen-argument one leaves it null.
     */
    public String applySource;
    public String logo;//公司LOGO
    /**
     * Public and set by neither constructor, like logo.
     */
    public String companyLogo;

    /**
     * Every parameter is a String, so the overload is chosen by argument count alone: fourteen
     * arguments pick this one, with ckey first.
     */
    public SubmitApplyForMembershipRequest(String ckey, String companyName, String companyPhone, String contactName, String contactPhone, String departmentId, String invitorWxUserId, String memberPosition, String memberPostId, String name, String phone, String portrait, String registerType, String type) {
        this.ckey = ckey;
        this.companyName = companyName;
        this.companyPhone = companyPhone;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.departmentId = departmentId;
        this.invitorWxUserId = invitorWxUserId;
        this.memberPosition = memberPosition;
        this.memberPostId = memberPostId;
        this.name = name;
        this.phone = phone;
        this.portrait = portrait;
        this.registerType = registerType;
        this.type = type;
    }

    /**
     * Once applySource is dropped, the order matches the other constructor. If a caller omits
     * applySource but passes fifteen values, every field shifts by one, and the types cannot catch
     * it.
     */
    public SubmitApplyForMembershipRequest(String applySource, String ckey, String companyName, String companyPhone, String contactName,String contactPhone, String departmentId, String invitorWxUserId, String memberPosition, String memberPostId, String name, String phone, String portrait, String registerType, String type) {
        this.applySource = applySource;
        this.ckey = ckey;
        this.companyName = companyName;
        this.companyPhone = companyPhone;
        this.contactName = contactName;
        this.contactPhone=contactPhone;
        this.departmentId = departmentId;
        this.invitorWxUserId = invitorWxUserId;
        this.memberPosition = memberPosition;
        this.memberPostId = memberPostId;
        this.name = name;
        this.phone = phone;
        this.portrait = portrait;
        this.registerType = registerType;
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out applySource, logo and companyLogo, so log lines built from this object do not
        // show them.
        return "SubmitApplyForMembershipData{" +
                "ckey='" + ckey + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyPhone='" + companyPhone + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", invitorWxUserId='" + invitorWxUserId + '\'' +
                ", memberPosition='" + memberPosition + '\'' +
                ", memberPostId='" + memberPostId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", portrait='" + portrait + '\'' +
                ", registerType='" + registerType + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
