/*
 * Holds extra profile details for one identity as plain strings, read and written only through
 * getters and setters that check nothing.
 */
package net.vellarex.club.commonuser.bean;

public class UserPerfectIdentityInfo {
    /**
     * Two string flag values for technologyType; the setter takes any string, so callers must keep
     * to these and compare with equals.
     */
    public static final String Technology_Type_Yes = "1";
    public static final String Technology_Type_No = "0";
    private String id;
    private String technologyType;
    private String personnelSize;
    private String revenueType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonnelSize() {
        return personnelSize;
    }

    public void setPersonnelSize(String personnelSize) {
        this.personnelSize = personnelSize;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public void setRevenueType(String revenueType) {
        this.revenueType = revenueType;
    }

    public String getTechnologyType() {
        return technologyType;
    }

    public void setTechnologyType(String technologyType) {
        this.technologyType = technologyType;
    }
}
