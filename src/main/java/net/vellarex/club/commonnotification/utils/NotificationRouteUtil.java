/*
 * Opens each notification screen by putting its arguments into a raw HashMap keyed by
 * NotificationIntent constants. It then hands that map, the matching NotificationPath route and
 * the Context to RouteManager.start. The keys and value types put here form the contract with the
 * screen being opened, so changing one means changing how that screen reads it.
 * goBulkNotificationActivity is the only method that forwards a request code, and
 * goMessageNotificationActivity is the only one that sends no map.
 */
package net.vellarex.club.commonnotification.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonnotification.bean.NotificationDetailsInfo;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.route.NotificationPath;

public class NotificationRouteUtil {
    /**
     * 群发通知
     */
    public static void goBulkNotificationActivity(Context context,
                                                  String cKey,
                                                  String name,
                                                  String logo,
                                                  String id,
                                                  boolean is_Edit,
                                                  int requestCode) {
        // An initial capacity of 5 rounds up to an 8-slot table with a resize threshold of 6 at
        // the default 0.75 load factor, so the five puts below never resize it.
        HashMap map = new HashMap(5);
        map.put(NotificationIntent.CKey, cKey);
        map.put(NotificationIntent.Name, name);
        map.put(NotificationIntent.Logo, logo);
        map.put(NotificationIntent.Id, id);
        // is_Edit is autoboxed to Boolean, so this map holds String and Boolean values side by
        // side, which the raw HashMap type allows.
        map.put(NotificationIntent.Is_Edit, is_Edit);

        // requestCode goes to the router together with the route, unlike the other methods in this
        // class, which call the overloads without one.
        RouteManager.start(NotificationPath.BulkNotificationActivity, map, context, requestCode);
    }

    /**
     * 私信通知
     */
    public static void goMessageNotificationActivity(Context context) {
        // Uses the overload that takes only the path and context, so the screen receives no
        // arguments.
        RouteManager.start(NotificationPath.MessageNotificationActivity, context);
    }

    /**
     * 工作台
     */
    public static void goWorkbenchActivity(Context context,
                                           String cKey,
                                           String name,
                                           String logo) {
        // An initial capacity of 3 gives a 4-slot table with a threshold of 3, which exactly fits
        // the three entries.
        HashMap map = new HashMap(3);
        map.put(NotificationIntent.CKey, cKey);
        map.put(NotificationIntent.Name, name);
        map.put(NotificationIntent.Logo, logo);
        RouteManager.start(NotificationPath.WorkbenchActivity, map, context);
    }

    /**
     * 通知管理
     */
    public static void goNotificationManagerActivity(
            Context context,
            String sender,
            String cKey,
            String logo,
            String name) {
        HashMap map = new HashMap(4);
        map.put(NotificationIntent.Notification_Sender, sender);
        map.put(NotificationIntent.CKey, cKey);
        map.put(NotificationIntent.Name, name);
        map.put(NotificationIntent.Logo, logo);
        RouteManager.start(NotificationPath.NotificationManagerActivity, map, context);
    }

    /**
     * 通知详情
     */
    public static void goNotificationDetailsActivity(
            Context context,
            String id,
            NotificationDetailsInfo info) {
        HashMap map = new HashMap(2);
        map.put(NotificationIntent.Id, id);
        map.put(NotificationIntent.Item, info);
        RouteManager.start(NotificationPath.NotificationDetailsActivity, map, context);
    }

    /**
     * 通知接收情况
     */
    public static void goNotificationReceptionActivity(
            Context context,
            String id) {
        HashMap map = new HashMap(1);
        map.put(NotificationIntent.Id, id);
        RouteManager.start(NotificationPath.NotificationReceptionActivity, map, context);
    }

    /**
     * 通知接收情况详情
     */
    public static void goNotificationReceptionDataDetailsActivity(
            Context context,
            NotificationReceptionDataDetailsInfo info) {
        HashMap map = new HashMap(1);
        map.put(NotificationIntent.Item, info);
        RouteManager.start(NotificationPath.NotificationReceptionDataDetailsActivity, map, context);
    }

    /**
     * 通知接收情况列表
     */
    public static void goNotificationReceptionListActivity(
            Context context,
            String title,
            String id,
            String typeId,
            String status) {
        HashMap map = new HashMap(4);
        // All four values are put as given; HashMap accepts null values, so a null title or status
        // still reaches the router under its key.
        map.put(NotificationIntent.Title, title);
        map.put(NotificationIntent.Id, id);
        map.put(NotificationIntent.Type_Id, typeId);
        map.put(NotificationIntent.Status, status);
        RouteManager.start(NotificationPath.NotificationReceptionListActivity, map, context);
    }

    /**
     * 重发通知
     */
    public static void goNotificationResendActivity(
            Context context,
            String id) {
        HashMap map = new HashMap(1);
        map.put(NotificationIntent.Id, id);
        RouteManager.start(NotificationPath.NotificationResendActivity, map, context);
    }

    /**
     * 选择收件人
     */
    public static void goNotificationRecipientActivity(Context context,
                                                       int type,
                                                       List<String> department,
                                                       List<String> post,
                                                       List<String> userIds,
                                                       String cKey) {
        // No capacity is passed, so the default of 16 holds these five entries. type is autoboxed
        // to Integer, and the three lists are stored as the same List objects the caller passed
        // in.
        HashMap map = new HashMap();
        map.put(NotificationIntent.Type, type);
        map.put(NotificationIntent.Department, department);
        map.put(NotificationIntent.UserId, userIds);
        map.put(NotificationIntent.Post, post);
        map.put(NotificationIntent.CKey, cKey);
        RouteManager.start(NotificationPath.NotificationRecipientActivity, map, context);
    }
}
