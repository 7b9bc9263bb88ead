/*
 * Binds list items through CommonAdapter, and for SDEPLiveListInfo.ListDTO items it registers the
 * booking view tv_booking as the child view that reports clicks; other item types keep the base
 * class's click view ids.
 */
package net.vellarex.club.sdep.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.sdep.R;

public class SDEPLiveAdapter<T> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int groupPosition, int childPosition, T child) {
        if (child instanceof SDEPLiveListInfo.ListDTO) {
            return new Object[]{R.id.tv_booking};//这里填写点击事件的id
        } else {
            return super.getChildClickViewIds(holder, groupPosition, childPosition, child);
        }
    }

    @Override
    public void onViewRecycled(CommonHolder holder) {
        super.onViewRecycled(holder);
    }
}
