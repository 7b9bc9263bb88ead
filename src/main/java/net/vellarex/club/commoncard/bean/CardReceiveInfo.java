/*
 * Two received-card counts, identityCount and sysCount, kept as Strings, so they need parsing
 * before arithmetic.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 收到的名片数
 */
public class CardReceiveInfo {
    private String identityCount;
    private String sysCount;

    public String getIdentityCount() {
        return identityCount;
    }

    public String getSysCount() {
        return sysCount;
    }
}
