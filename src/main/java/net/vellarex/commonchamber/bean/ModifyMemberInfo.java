/*
 * Request body for editing one member: the member id plus company, contact, personal, join time,
 * post and licence fields, all strings set together by the constructor. The fields are public and
 * mutable, so a caller may change a value after construction and before sending.
 */
package net.vellarex.commonchamber.bean;

import net.kd.basenetwork.bean.Request;

public class ModifyMemberInfo extends Request {
    public String memberId;
    public String companyName;
    public String contactName;
    public String contactPhone;
    public String name;
    public String phone;
    public String joinedTs;
    public String memberPostId;
    public String companyPositionId;
    public String license;

    /**
     * All ten parameters are Strings, so swapped arguments compile without error; keep call sites
     * in this exact order.
     */
    public ModifyMemberInfo(String memberId, String companyName, String contactName, String contactPhone, String name, String phone, String joinedTs, String memberPostId, String companyPositionId, String license) {
        this.memberId = memberId;
        this.companyName = companyName;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.name = name;
        this.phone = phone;
        this.joinedTs = joinedTs;
        this.memberPostId = memberPostId;
        this.companyPositionId = companyPositionId;
        this.license = license;
    }
}
