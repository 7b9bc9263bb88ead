/*
 * Holds two counts as Strings, one for new friends and one for fast contacts, each null until its
 * setter runs.
 */
package net.vellarex.club.commoninterpersonal.bean;

/**
 * Describe:新的好友实体类
 */
public class InterpersonalNewFriendInfo {

    private String newFriendCount;
    private String fastContactCount;

    public String getNewFriendCount() {
        return newFriendCount;
    }

    public void setNewFriendCount(String newFriendCount) {
        this.newFriendCount = newFriendCount;
    }

    public String getFastContactCount() {
        return fastContactCount;
    }

    public void setFastContactCount(String fastContactCount) {
        this.fastContactCount = fastContactCount;
    }
}
