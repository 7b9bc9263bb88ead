/*
 * One activity row with ids, chamber and activity names, image URLs, applied and audit counts, the
 * extraSignin flag and a status, all kept as Strings behind getters.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchActivityListInfo {
    /**
     * Both constants are the string "1"; because the fields are Strings, compare them with equals,
     * not ==.
     */
    public static final String Ticket_Type_Open = "1";
    private String id;
    private String ckey;
    private String chamberName;
    private String listImage;
    private String activityName;
    private String headImage;
    /**
     * Counts are Strings and need parsing before arithmetic.
     */
    private String appliedNum;
    private String auditNum;
    private String extraSignin;
    public static final String Extra_Signin_Open = "1";
    private String status;

    public String getId() {
        return id;
    }

    public String getCkey() {
        return ckey;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getListImage() {
        return listImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getAppliedNum() {
        return appliedNum;
    }

    public String getAuditNum() {
        return auditNum;
    }

    public String getExtraSignin() {
        return extraSignin;
    }

    public String getStatus() {
        return status;
    }
}
