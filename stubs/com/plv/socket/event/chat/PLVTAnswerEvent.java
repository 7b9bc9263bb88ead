// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a teacher's answer in the chat.
package com.plv.socket.event.chat;

import com.plv.socket.user.PLVSocketUserBean;

public class PLVTAnswerEvent {

    private String content;
    private String msgType;
    private Object[] objects;
    private String roomId;
    private String s_userId;
    private long time;
    private PLVSocketUserBean user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getS_userId() {
        return s_userId;
    }

    public void setS_userId(String s_userId) {
        this.s_userId = s_userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public PLVSocketUserBean getUser() {
        return user;
    }

    public void setUser(PLVSocketUserBean user) {
        this.user = user;
    }
}
