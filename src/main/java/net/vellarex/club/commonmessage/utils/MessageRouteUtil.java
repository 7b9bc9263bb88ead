/*
 * Opens the message module's pages by route. Each method packs its arguments into a HashMap keyed
 * by MessageIntent names and hands that map, with a MessagePath route, to RouteManager.start.
 * Methods with nothing to pass use the overload that takes no map. The caller's Context is passed
 * through unchanged, and the receiving page must read the same keys that are written here.
 */
package net.vellarex.club.commonmessage.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.route.MessagePath;

/** 说明：Message相关路由管理 */
public class MessageRouteUtil {
    /**
     * 跳转聊天私信页面
     *
     * @param context       context
     * @param otherUserName 要和你私信的用户名
     * @param otherUserId   要和你私信的用户id
     */
    public static void goPrivateLetterActivity(Context context, String otherUserName, String otherUserId, int requestCode) {
        // This is the only private letter variant that also forwards the caller's requestCode to
        // RouteManager.start. It puts the same two keys as the variant without a request code.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MessageIntent.Other_User_Id, otherUserId);
        map.put(MessageIntent.Other_User_Name, otherUserName);
        RouteManager.start(MessagePath.PrivateLetterActivity, map, context, requestCode);
    }

    /**
     * 跳转聊天私信页面
     *
     * @param context       context
     * @param otherUserName 要和你私信的用户名
     * @param otherUserId   要和你私信的用户id
     */
    public static void goPrivateLetterActivity(Context context, String otherUserName, String otherUserId) {
        // It carries the same two extras as the requestCode variant but starts the page without a
        // request code.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MessageIntent.Other_User_Id, otherUserId);
        map.put(MessageIntent.Other_User_Name, otherUserName);
        RouteManager.start(MessagePath.PrivateLetterActivity, map, context);
    }

    /**
     * 跳转聊天私信页面并发送消息
     *
     * @param context        context
     * @param otherUserName  要和你私信的用户名
     * @param otherUserId    要和你私信的用户id
     * @param preSendMessage getPreSendMessage
     */
    public static void goPrivateLetterActivitySendMessage(Context context, String otherUserName, String otherUserId, String preSendMessage, String preMessageType) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MessageIntent.Other_User_Id, otherUserId);
        map.put(MessageIntent.Other_User_Name, otherUserName);
        // This key is a plain string literal rather than a MessageIntent constant like its
        // neighbours, so the private letter page must look it up by exactly this text.
        map.put("Pre_Send_Message", preSendMessage);
        // Both pre-send values are stored as given, and a null is kept as a null entry because
        // HashMap accepts null values.
        map.put(MessageIntent.Pre_Message_Type, preMessageType);
        RouteManager.start(MessagePath.PrivateLetterActivity, map, context);
    }

    /**
     * 跳转聊天私信页面，需要传供需id
     *
     * @param context        context
     * @param otherUserName  要和你私信的用户名
     * @param otherUserId    要和你私信的用户id
     * @param supplyDemandId 供需id
     */
    public static void goPrivateLetterActivity(Context context, String otherUserName, String otherUserId, String supplyDemandId) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(MessageIntent.Other_User_Id, otherUserId);
        map.put(MessageIntent.Other_User_Name, otherUserName);
        // The supply-demand id is the only extra that sets this overload apart from the two-string
        // one; the other two keys are the same.
        map.put(MessageIntent.Supply_Demand_Id, supplyDemandId);
        RouteManager.start(MessagePath.PrivateLetterActivity, map, context);
    }


    /** 跳转消息详情 */
    public static void goMessageInteractiveMessageActivity(Context context) {
        RouteManager.start(MessagePath.MessageInteractiveMessageActivity, context);
    }

    /** 新跳转消息详情 */
    public static void goMessageNewInteractiveMessageActivity(Context context, int noReadMessageNum) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The unread count is autoboxed to Integer because the map holds Object values.
        map.put(MessageIntent.Other_No_Read_Message_Num, noReadMessageNum);
        RouteManager.start(MessagePath.MessageNewInteractiveMessageActivity, map, context);
    }

    /**
     * 消息中心
     * @param context context
     */
    public static void goMessageCenterActivity(Context context) {
        RouteManager.start(MessagePath.MessageCenterActivity, context);
    }

    /**
     * 小助手
     * @param context context
     */
    public static void goMessageLittleAssistantActivity(Context context) {
        RouteManager.start(MessagePath.MessageLittleAssistantActivity, context);
    }

    public static void goMessageLittleAssistantActivity(Context context, String tab) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put(MessageIntent.Message_Little_Assistant_Tab, tab);
        // The tab string is forwarded under Message_Little_Assistant_Tab. The overload without a
        // tab starts the same route with no extras.
        RouteManager.start(MessagePath.MessageLittleAssistantActivity, map, context);
    }

    /**
     * 选择好友
     * @param context
     */
    public static void goMessageChooseFriendActivity(Context context, int code) {
        // No extras map is built here, and the caller's code is handed to RouteManager together
        // with the route and context.
        RouteManager.start(MessagePath.MessageChooseFriendActivity, context, code);
    }

    /** 跳转AI助手页面 */
    public static void goMessageAiAssistantChatActivity(Context context) {
        RouteManager.start(MessagePath.MessageAiAssistantChatActivity, context);
    }

    /**
     * 生成海报
     * @param context context
     * @param isDynamic isDynamic
     * @param chatList chatList
     */
    public static void goMessagePosterActivity(Context context, boolean isDynamic, List<MessageAiAssistantInfo.ChatListDTO> chatList) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MessageIntent.Is_Dynamic, isDynamic);
        // The chat list is stored in the map as the same reference the caller passed, without
        // copying, next to the isDynamic flag.
        map.put(MessageIntent.Choose_Message_Generate_Poster, chatList);
        RouteManager.start(MessagePath.MessagePosterActivity, map, context);
    }

    /**
     * 数字人
     * @param context context
     */
    public static void goMessageDigitalHumanActivity(Context context, String ckey) {
        HashMap<String, Object> map = new HashMap<>(2);
        // The ckey is the only extra, stored under Chamber_Ckey, and a null ckey is stored as
        // null.
        map.put(MessageIntent.Chamber_Ckey, ckey);
        RouteManager.start(MessagePath.MessageDigitalHumanActivity, map, context);
    }

    /**
     * 数字人反馈
     * @param context context
     */
    public static void goMessageDiaitalHumanFeedbackActivity(Context context) {
        // An empty map is passed rather than calling the overload without a map, so this page
        // starts through the same map-taking path as the routes that carry extras.
        RouteManager.start(MessagePath.MessageDigitalHumanFeedbackActivity, new HashMap<>(), context);
    }
}
