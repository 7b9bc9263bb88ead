/*
 * Holds the route path strings for each notification screen as interface constants, which are
 * implicitly public static final; NotificationRouteUtil passes them to RouteManager.start to open
 * a screen.
 */
package net.vellarex.club.commonnotification.route;

/**
 * Every value shares the /ysh_club_notification/activity/ prefix followed by its screen name, and
 * each acts as a lookup key for the router, so values must stay distinct from one another.
 */
public interface NotificationPath {

    /**
     * 群发通知
     */
    String BulkNotificationActivity = "/ysh_club_notification/activity/BulkNotificationActivity";

    /**
     * 私信通知
     */
    String MessageNotificationActivity = "/ysh_club_notification/activity/MessageNotificationActivity";

    /**
     * 通知详情
     */
    String NotificationDetailsActivity = "/ysh_club_notification/activity/NotificationDetailsActivity";

    /**
     * 通知管理页面
     */
    String NotificationManagerActivity = "/ysh_club_notification/activity/NotificationManagerActivity";

    /**
     * 通知接收情况
     */
    String NotificationReceptionActivity = "/ysh_club_notification/activity/NotificationReceptionActivity";

    /**
     * 通知接收情况详情
     */
    String NotificationReceptionDataDetailsActivity = "/ysh_club_notification/activity/NotificationReceptionDataDetailsActivity";

    /**
     * 通知接收情况列表
     */
    String NotificationReceptionListActivity = "/ysh_club_notification/activity/NotificationReceptionListActivity";

    /**
     * 通知选择收件人
     */
    String NotificationRecipientActivity = "/ysh_club_notification/activity/NotificationRecipientActivity";

    /**
     * 重发通知
     */
    String NotificationResendActivity = "/ysh_club_notification/activity/NotificationResendActivity";

    /**
     * 工作台
     */
    String WorkbenchActivity = "/ysh_club_notification/activity/WorkbenchActivity";
}
