/*
 * Each row makes tv_status clickable, whatever the item's data.
 */
package net.vellarex.club.commonysh.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonysh.R;

public class LiveActivityPageAdapter extends CommonAdapter<ActivityLiveInfo> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int itemViewType, ActivityLiveInfo itemData) {
        return new Object[]{R.id.tv_status};
    }
}
