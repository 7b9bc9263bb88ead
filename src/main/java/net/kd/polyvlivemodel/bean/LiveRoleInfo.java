/*
 * Serializable record of one channel role account: role, actor, user ID, nickname, avatar,
 * account, password, status, per-role permission switches held as strings, sort order and
 * timestamps.
 */
package net.kd.polyvlivemodel.bean;

import java.io.Serializable;

public class LiveRoleInfo implements Serializable {
    public String role;
    public String actor;
    public String userId;
    public String nickname;
    public String avatar;
    public String account;
    public String passwd;
    public String status;
    public String notifyEnabled;
    public long channelId;
    public String channelSessionId;
    public String watchLockEnabled;
    public String chatListEnabled;
    public String chatAuditEnabled;
    public long lastModified;
    public String stream;
    public String checkinEnabled;

    public int sort;
    public String roundTourEnabled;
    public String lotteryEnabled;
    public String voteEnabled;
    /**
     * deletable is a real boolean, unlike the string-valued permission switches around it.
     */
    public boolean deletable;

    public String pageTurnEnabled;
    public String monitorEnabled;

    public String chatWhenBannedEnabled;
    public String checkRoundTourEnabled;
    public long createdTime;
}
