package net.vellarex.club.appmessage.listener;

/**
 * 发送消息监听器
 */
public interface OnSendLetterListener {

    /**
     * 发送消息
     */
    void sendLetter(String content);
}
