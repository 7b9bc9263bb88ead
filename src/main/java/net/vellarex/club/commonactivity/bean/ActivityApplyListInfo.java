/*
 * Read-only applicant entry: avatar, nickname and time, all strings, with getters and no setters.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityApplyListInfo {
    private String avatar;
    private String nickname;
    private String time;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }
}
