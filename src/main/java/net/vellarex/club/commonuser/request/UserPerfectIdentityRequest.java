/*
 * Body for userPerfectIdentitySubmit, holding the identity id plus personnel size, revenue type
 * and technology type as strings behind plain getters and setters.
 */
package net.vellarex.club.commonuser.request;

/**
 * Description:UserPerfectIdentityRequest
 */

public class UserPerfectIdentityRequest {
    /**
     * All four fields stay null until set, and nothing here checks that any of them is filled
     * before the request is sent.
     */
    private String id;
    private String personnelSize;
    private String revenueType;
    private String technologyType;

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
