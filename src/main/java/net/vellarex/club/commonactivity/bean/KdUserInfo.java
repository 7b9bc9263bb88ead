/*
 * Holds one read-only string, kdOpenId, with no setter.
 */
package net.vellarex.club.commonactivity.bean;

public class KdUserInfo {
    private String kdOpenId;

    public String getKdOpenId() {
        return kdOpenId;
    }
}
