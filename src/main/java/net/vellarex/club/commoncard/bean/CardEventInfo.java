/*
 * Pairs a user id with a flag string, both settable, so one object describes one user's changed
 * state.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 名片访客关注状态变化的事件数据
 */
public class CardEventInfo {
    private String userId;
    private String flag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
