/*
 * Adapter for NotificationReceptionInfo.ListDTO entries. In each row the image, the name and the
 * chamber-post views report child clicks, with the same ids for every layout type and position.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.notification.R;

/**
 * 通知接收适配器
 */
public class NotificationReceptionAdapter extends CommonAdapter<NotificationReceptionInfo.ListDTO> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, NotificationReceptionInfo.ListDTO item) {
        return new Object[] { R.id.iv, R.id.tv_name, R.id.tv_chamber_post };
    }
}
