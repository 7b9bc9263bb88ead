/*
 * Callback that receives the text MessageAiAssistantBottomView sends from its input field.
 */
package net.vellarex.club.appmessage.listener;

public interface OnMessageAiAssistantChatListener {

    /**
     * 发送消息
     */
    void onSendMessageListener(String msg);
}
