/*
 * Registers the left, right and go-detail views of each row as child-click views, the same three
 * ids for every layout type and position.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.notification.R;

public class NotificationAdapter extends CommonAdapter {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, Object item) {
        return new Object[] {
                R.id.tv_left, R.id.tv_right, R.id.tv_go_detail
        };
    }
}
