package net.vellarex.club.appmessage.listener;

/**
 * 求购供货监听器
 */
public interface OnMessageSupplyDemandListener {

    /**
     * 关闭
     */
    void onCloseListener();

    /**
     * 发送
     */
    void onSendListener();
}
