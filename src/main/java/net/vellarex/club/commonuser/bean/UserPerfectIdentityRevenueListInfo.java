/*
 * Holds one revenue range's id and display name, both with getters only.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 企业营收区间
 */
public class UserPerfectIdentityRevenueListInfo {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
