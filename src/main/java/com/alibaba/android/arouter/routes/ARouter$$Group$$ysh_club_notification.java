/*
 * Registers ten activity routes and no providers for group "ysh_club_notification", putting one
 * RouteMeta per path into the atlas map the caller passes to loadInto. Every key follows
 * "/ysh_club_notification/activity/<ClassName>", and the stored path is that key in lower case.
 * The class name in each key matches its destination class on every line here. The class holds no
 * fields, so repeated loads produce the same entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.notification.activity.BulkNotificationActivity;
import net.vellarex.club.notification.activity.MessageNotificationActivity;
import net.vellarex.club.notification.activity.NotificationDetailsActivity;
import net.vellarex.club.notification.activity.NotificationManagerActivity;
import net.vellarex.club.notification.activity.NotificationReceptionActivity;
import net.vellarex.club.notification.activity.NotificationReceptionDataDetailsActivity;
import net.vellarex.club.notification.activity.NotificationReceptionListActivity;
import net.vellarex.club.notification.activity.NotificationRecipientActivity;
import net.vellarex.club.notification.activity.NotificationResendActivity;
import net.vellarex.club.notification.activity.WorkbenchActivity;

/**
 * The string "ysh_club_notification" appears in the class name, in every key prefix and in every
 * group argument. Renaming the group means changing all of them together so the entries stay
 * consistent.
 */
public class ARouter$$Group$$ysh_club_notification implements IRouteGroup {
  /**
   * The order of the puts has no effect on the result because every key is distinct. Adding a
   * route whose key already exists in atlas would replace the earlier RouteMeta without any error.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, the last three arguments are null, -1 and Integer.MIN_VALUE on every
    // entry, so only the type, class, path and group vary from line to line.
    atlas.put("/ysh_club_notification/activity/BulkNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, BulkNotificationActivity.class, "/ysh_club_notification/activity/bulknotificationactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/MessageNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, MessageNotificationActivity.class, "/ysh_club_notification/activity/messagenotificationactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationDetailsActivity.class, "/ysh_club_notification/activity/notificationdetailsactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationManagerActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationManagerActivity.class, "/ysh_club_notification/activity/notificationmanageractivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationReceptionActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationReceptionActivity.class, "/ysh_club_notification/activity/notificationreceptionactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    // Long names are kept whole. "NotificationReceptionDataDetailsActivity" becomes
    // "/ysh_club_notification/activity/notificationreceptiondatadetailsactivity" in the stored
    // path; only the case changes.
    atlas.put("/ysh_club_notification/activity/NotificationReceptionDataDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationReceptionDataDetailsActivity.class, "/ysh_club_notification/activity/notificationreceptiondatadetailsactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationReceptionListActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationReceptionListActivity.class, "/ysh_club_notification/activity/notificationreceptionlistactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationRecipientActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationRecipientActivity.class, "/ysh_club_notification/activity/notificationrecipientactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    atlas.put("/ysh_club_notification/activity/NotificationResendActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationResendActivity.class, "/ysh_club_notification/activity/notificationresendactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
    // WorkbenchActivity belongs to this group because of its key prefix and group argument, which
    // are plain strings here, not because of anything in the class itself.
    atlas.put("/ysh_club_notification/activity/WorkbenchActivity", RouteMeta.build(RouteType.ACTIVITY, WorkbenchActivity.class, "/ysh_club_notification/activity/workbenchactivity", "ysh_club_notification", null, -1, Integer.MIN_VALUE));
  }
}
