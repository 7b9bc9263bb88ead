/*
 * Request body for sending a private message, built by one of three constructors depending on
 * whether it has text and a card extension.
 */
package net.vellarex.club.commonmessage.request;

/**
 * 发送私信；msg 为文字或按消息类型组成的json，msgType 见私信的消息类型
 */
public class MessageSendRequest {
    private String msg;
    private int msgType;
    private Extend extend;
    private int toUserId;

    public MessageSendRequest(String msg, int msgType, int toUserId) {
        this.msg = msg;
        this.msgType = msgType;
        this.toUserId = toUserId;
    }

    /**
     * Delegates to the three-argument constructor, then attaches the extension; the other
     * constructors leave extend null.
     */
    public MessageSendRequest(Extend extend, String msg, int msgType, int toUserId) {
        this(msg, msgType, toUserId);
        this.extend = extend;
    }

    /**
     * 不带内容的消息，如关注
     */
    public MessageSendRequest(int msgType, int toUserId) {
        this.msgType = msgType;
        this.toUserId = toUserId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public static class Extend {
        private int cardId;

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }
    }
}
