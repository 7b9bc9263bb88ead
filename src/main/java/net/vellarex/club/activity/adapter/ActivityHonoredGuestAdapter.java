/*
 * Wires only click handling for honored-guest rows: every row registers its iv_header_bg view as
 * the single child whose clicks the adapter reports.
 */
package net.vellarex.club.activity.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;

public class ActivityHonoredGuestAdapter extends CommonAdapter<ActivityHonoredGusetInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, ActivityHonoredGusetInfo itemData) {
        return new Object[]{R.id.iv_header_bg};
    }

}
