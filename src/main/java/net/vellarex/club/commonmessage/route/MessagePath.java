/*
 * Route strings for the message module's pages, which MessageRouteUtil passes to
 * RouteManager.start to open each page. Every value is the shared /net_vellarex_message/activity/
 * prefix followed by a page name. As interface fields they are implicitly public, static and
 * final, so callers read them as constants. A route changed here must still match the route the
 * target page answers to.
 */
package net.vellarex.club.commonmessage.route;

public interface MessagePath {
    /**
     * 私信页面
     */
    String PrivateLetterActivity = "/net_vellarex_message/activity/PrivateLetterActivity";

    /**
     * 消息中心
     */
    String MessageInteractiveMessageActivity = "/net_vellarex_message/activity/MessageInteractiveMessageActivity";
    String MessageNewInteractiveMessageActivity = "/net_vellarex_message/activity/MessageNewInteractiveMessageActivity";
    String MessageCenterActivity = "/net_vellarex_message/activity/MessageCenterActivity";
    String MessageLittleAssistantActivity = "/net_vellarex_message/activity/MessageLittleAssistantActivity";
    String MessageChooseFriendActivity = "/net_vellarex_message/activity/MessageChooseFriendActivity";
    String MessageAiAssistantChatActivity = "/net_vellarex_message/activity/MessageAiAssistantChatActivity";
    /**
     * 数字人页面
     */
    String MessageDigitalHumanActivity = "/net_vellarex_message/activity/MessageDigitalHumanActivity";
    String MessageDigitalHumanFeedbackActivity = "/net_vellarex_message/activity/MessageDigitalHumanFeedbackActivity";
    String MessagePosterActivity = "/net_vellarex_message/activity/MessagePosterActivity";
    /**
     * 小助手页面
     */
    String LittleAssistantActivity = "/net_vellarex_message/activity/LittleAssistantActivity";
}
