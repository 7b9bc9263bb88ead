/*
 * Models one row in the message center, either a fixed entry or a private conversation, told apart
 * by the int type. The two kinds put different things into uavatar, so readers must check its
 * runtime class before use. count, type, uname, hasMargin and uavatar have setters so rows can be
 * built or changed in code; the other fields arrive without setters.
 */
package net.vellarex.club.commonmessage.bean;

/**
 * 消息中心的一行：固定入口（通知、新朋友等）或一个私信会话；type 为列表条目类型
 */
public class MessageListInfo {
    /**
     * Values for type; an unset type reads 0, which matches none of these.
     */
    public static final int No_More = 3;
    public static final int Message_Type = 2;
    public static final int Notice_Type = 1;

    /** 固定入口为图片资源编号，会话为头像地址 */
    private Object uavatar;
    private boolean hasMargin;
    private int count;
    private int type;
    private String otherId;
    private String uname;
    private long lastTime;
    private String userType;
    private String msgType;
    private String latestMsg;

    public Object getUavatar() {
        return uavatar;
    }

    public void setUavatar(Object uavatar) {
        this.uavatar = uavatar;
    }

    public boolean isHasMargin() {
        return hasMargin;
    }

    public void setHasMargin(boolean hasMargin) {
        this.hasMargin = hasMargin;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getUserType() {
        return userType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getLatestMsg() {
        return latestMsg;
    }
}
