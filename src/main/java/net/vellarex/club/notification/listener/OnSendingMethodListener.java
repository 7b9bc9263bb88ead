package net.vellarex.club.notification.listener;

import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;

/**
 * 发送方式：the sending method picked (now or timed) and the time chosen for a timed sending.
 */
public interface OnSendingMethodListener {
    void onSendingMethod(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo);

    void onSelectTime(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo);
}
