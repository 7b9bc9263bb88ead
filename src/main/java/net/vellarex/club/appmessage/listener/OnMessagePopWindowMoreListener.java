package net.vellarex.club.appmessage.listener;

/**
 * 消息列表弹窗监听器
 */
public interface OnMessagePopWindowMoreListener {

    /**
     * 扫一扫
     */
    void onScanListener();

    /**
     * 全部已读
     */
    void onReadAllMessageListener();

    /**
     * 添加好友
     */
    void onAddFriendListener();
}
