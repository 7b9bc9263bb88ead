/*
 * Callbacks for two share actions, fired by MessageAiAssistantBottomView's dynamic and poster
 * buttons.
 */
package net.vellarex.club.appmessage.listener;

public interface OnMessageAiAssistantBottomListener {

    /**
     * 转发动态
     */
    void onForwardDynamicsListener();

    /**
     * 生成海报
     */
    void onGeneratePosterListener();
}
