/*
 * Static helpers that pass click and page-enter events to LogManager.INSTANCE. Most click logs
 * name the current activity's simple class as the page. T026 instead uses a fixed page name. T026
 * and T063 wrap a "type" value in a JSON object string as the extra payload, and the others send
 * empty strings. The enter-page logs pair the activity before the given one with the given
 * activity, and send nothing when either is null.
 */
package net.vellarex.club.appmessage.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageLogUtils {

    /**
     * 发送T009点击日志
     */
    public static void sendT009ClickLog(String content) {
        // The page is whichever activity ActivityUtils reports as current at call time, not one
        // the caller passes in.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T009", content, "");
    }

    /**
     * 发送T026点击日志
     * @param type 点击类型
     */
    public static void sendT026ClickLog(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the error is logged and the empty object is still sent as "{}".
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(MessageLogUtils.class, e);
        }
        // The page name here is a fixed string, so this log does not depend on which activity is
        // in front.
        LogManager.INSTANCE.sendClickLog("ChamberHomeFragment", "T026", "", jsonObject.toString());
    }

    /**
     * 发送T029点击日志
     */
    public static void sendT029ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T029", "", "");
    }

    /**
     * 发送T062点击日志
     */
    public static void sendT062ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T062", "", "");
    }

    /**
     * 发送T063点击日志
     */
    public static void sendT063ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same shape as T026 but the value is an int, so the payload looks like {"type":3}
            // rather than a quoted string.
            jsonObject.put("type", type);
        } catch (Exception e) {
            LogUtils.e(MessageLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T063", "", jsonObject.toString());
    }


    /**
     * 消息选择好友聊天页面进入
     */
    public static void sendMessageChooseFriendActivityEnterPageLog(Activity activity) {
        // Both the activity and its predecessor are checked before getLast's result is
        // dereferenced on the next line.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
        }
    }


    /**
     * 小助手页面进入
     */
    public static void sendMessageLittleAssistantActivityEnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
        }
    }


    /**
     * 新的互动消息页面进入
     */
    public static void sendMessageNewInteractiveMessageActivityEnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
        }
    }

    /**
     * 私信页面进入
     */
    public static void sendPrivateLetterActivityEnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
        }
    }

    /**
     * 消息fragment页面进入
     */
    public static void sendMessageFragmentEnterPageLog() {
        // No source page is sent for the fragment, only its own name.
        LogManager.INSTANCE.sendEnterPageLog("", "MessageFragment", "");
    }

}
