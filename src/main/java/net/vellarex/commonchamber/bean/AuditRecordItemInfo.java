/*
 * Read-only record of one membership application. It holds the chamber applied to (name, ckey, id
 * and logo), the applicant's name and phone, the join time, the review status with a reject
 * remark, and the application type with a company name.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入会申请记录；status 0 审核中，1 通过，2 驳回；type 0 个人入会，其它为企业入会
 */
public class AuditRecordItemInfo {
    private String chamberName;
    private String ckey;
    private String chamberId;
    private String chamberLogo;
    private String name;
    private String phone;
    private String joinTime;
    /**
     * status and type are plain ints, so a value the class comment does not list is kept as
     * received, with no fallback here.
     */
    private int status;
    private String rejectRemark;
    private int type;
    private String companyName;

    public String getChamberName() {
        return chamberName;
    }

    public String getCkey() {
        return ckey;
    }

    public String getChamberId() {
        return chamberId;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public int getType() {
        return type;
    }

    public String getCompanyName() {
        return companyName;
    }
}
