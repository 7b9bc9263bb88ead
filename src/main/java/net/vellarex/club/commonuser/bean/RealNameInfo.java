/*
 * Holds a name and identityCode pair, both read-only here.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 实名认证信息
 */
public class RealNameInfo {
    private String name;
    private String identityCode;

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
