/*
 * Two callbacks on a card, one to send it and one to hide it.
 */
package net.vellarex.club.appmessage.listener;

public interface OnMessageSuggestSendCardListener {

    /**
     * 发送名片
     */
    void sendCardListener();

    /**
     * 隐藏卡片
     */
    void hideCardListener();
}
