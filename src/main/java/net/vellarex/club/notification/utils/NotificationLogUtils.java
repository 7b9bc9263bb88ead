/*
 * Sends the enter-page log event for the notification list and details screens through LogManager.
 * The screen being entered is a fixed name, while the screen left is the simple class name of the
 * activity ActivityUtils.getLast returns for the given one, with an empty JSON object as extra
 * data.
 */
package net.vellarex.club.notification.utils;

import android.app.Activity;

import org.json.JSONObject;

import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

/**
 * 消息通知的埋点
 */
public class NotificationLogUtils {

    /**
     * 名称：消息通知列表
     * 活动页：MessageNotificationActivity
     */
    public static void sendMessageNotificationActivityEnterPageLog(Activity activity) {
        sendEnterPageLog(activity, "MessageNotificationActivity");
    }

    /**
     * 名称：消息通知详情
     * 活动页：NotificationDetailsActivity
     */
    public static void sendNotificationDetailsActivityEnterPageLog(Activity activity) {
        sendEnterPageLog(activity, "NotificationDetailsActivity");
    }

    private static void sendEnterPageLog(Activity activity, String toPage) {
        JSONObject jsonObject = new JSONObject();
        // Nothing is sent when the activity is null or no last activity is found.
        if (activity != null && ActivityUtils.getLast(activity) != null)
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(),
                    toPage, jsonObject.toString());
    }
}
