/*
 * Adapter for receiver rows in which only the delete icon is registered for child clicks, so the
 * owner can remove the entry for that row.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.notification.R;

/**
 * 【通知】接收人适配器
 */
public class NotificationReceiverAdapter extends CommonAdapter<Object> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, Object item) {
        return new Object[] {
                R.id.iv_delete
        };
    }
}
