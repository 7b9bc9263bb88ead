/*
 * Callbacks for a message bar: scroll to the bottom, send text, or send voice by file path and
 * duration.
 */
package net.vellarex.club.appmessage.listener;

public interface OnMessageBottomListener {

    /**
     * 滚动到底部
     */
    void onScrollToBottomListener();

    /**
     * 发送消息
     */
    void onSendLetterListener(String msg);

    /**
     * 发送语音
     */
    void onSendVoiceListener(String path, int duration);
}
