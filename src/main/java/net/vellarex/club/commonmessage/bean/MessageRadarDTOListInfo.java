/*
 * Serializable record for one radar-list entry: a member's name, avatar, group name, position,
 * identifiers and whether they are already a friend, all exposed through getters and setters.
 */
package net.vellarex.club.commonmessage.bean;

import java.io.Serializable;

public class MessageRadarDTOListInfo implements Serializable {


    /**
     * friendStatus defaults to false, so an entry whose status was never set reads as not a
     * friend.
     */
    private boolean friendStatus;
    private String chamberName;
    private String ckey;
    private String uname;
    private String uavatar;
    private String position;
    /**
     * memberId is an int and so reads 0 when unset, while ckey and wxUserId are strings that read
     * null.
     */
    private int memberId;

    private String wxUserId;

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    public boolean isFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(boolean friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
