package net.vellarex.club.notification.listener;

import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;

/**
 * 关联活动：the activity picked for the notification.
 */
public interface OnNotificationActivityListener {
    void onNotificationActivity(SelectListBottomViewInfo selectListBottomViewInfo);
}
