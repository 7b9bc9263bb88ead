/*
 * Adapter for notification channel rows. In each row the selection status icon, the title, the
 * content area and the preview view raise child-click events, with the same ids whatever the row's
 * type or position.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonnotification.bean.NotificationChannelsItemInfo;
import net.vellarex.club.notification.R;

/**
 * 通知频道适配器
 */
public class NotificationChannelAdapter extends CommonAdapter<NotificationChannelsItemInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, NotificationChannelsItemInfo item) {
        return new Object[] {
                R.id.iv_select_status, R.id.tv_title, R.id.ll_content, R.id.tv_preview
        };
    }
}
