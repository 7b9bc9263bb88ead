/*
 * Carries unread counts per message category as plain ints, each zero until set.
 */
package net.vellarex.club.commonmessage.bean;

public class MessageNumInfo {

    /**
     * interactiveCount : 1 互动消息
     * newFriendCount : 1 新的朋友
     * systemCount : 2    系统消息
     * visitorCount : 3   访客脉印
     */

    private int interactiveCount;
    /**
     * noticeCount, the fifth counter, isn't covered by the comment above. No method sums the
     * counters, so a caller wanting a total has to add all five itself.
     */
    private int newFriendCount;
    private int systemCount;
    private int visitorCount;
    private int noticeCount;

    public int getInteractiveCount() {
        return interactiveCount;
    }

    public void setInteractiveCount(int interactiveCount) {
        this.interactiveCount = interactiveCount;
    }

    public int getNewFriendCount() {
        return newFriendCount;
    }

    public void setNewFriendCount(int newFriendCount) {
        this.newFriendCount = newFriendCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
