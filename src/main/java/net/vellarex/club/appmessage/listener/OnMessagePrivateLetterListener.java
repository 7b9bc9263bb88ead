package net.vellarex.club.appmessage.listener;

/**
 * 私信监听器
 */
public interface OnMessagePrivateLetterListener {

    /**
     * 清空聊天记录
     */
    void onClearChatRecordListener();

    /**
     * 加入黑名单
     */
    void onAddBlackListListener(boolean is_black);
}
