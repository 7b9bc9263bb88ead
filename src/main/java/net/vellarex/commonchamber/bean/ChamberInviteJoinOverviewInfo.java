/*
 * Two counts stored as Strings with plain accessors. Both stay null until set, so parse them and
 * check for null before doing arithmetic.
 */
package net.vellarex.commonchamber.bean;

/**
 * 邀请入会/参与合资概览
 */
public class ChamberInviteJoinOverviewInfo {

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    private String inviteCount;

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    private String joinCount;

}
