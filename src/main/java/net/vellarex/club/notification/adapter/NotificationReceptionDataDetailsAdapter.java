/*
 * Adapter for reception data detail rows. Only rows of layout type 2 register child-click views:
 * the left and right values and their name labels. Every other layout type returns null and gets
 * no id array.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.notification.R;

/**
 * 通知接收的数据详情
 */
public class NotificationReceptionDataDetailsAdapter extends CommonAdapter<NotificationReceptionDataDetailsInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, NotificationReceptionDataDetailsInfo item) {
        if (2 == layoutType) { // 多个
            return new Object[] { R.id.tv_left, R.id.tv_left_name, R.id.tv_right, R.id.tv_right_name };
        }
        return null;
    }
}
