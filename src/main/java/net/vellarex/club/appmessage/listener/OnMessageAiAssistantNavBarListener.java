package net.vellarex.club.appmessage.listener;

/**
 * 小助手导航栏监听器
 */
public interface OnMessageAiAssistantNavBarListener {

    /**
     * 返回
     */
    void onBackListener();

    /**
     * 取消
     */
    void onCancelListener();
}
