/*
 * Chooses click targets by the item's class, not its view type. DynamicInfo.ListDTO items report
 * clicks on two child views, and every other item uses the base class's ids, so one list can mix
 * kinds of entries.
 */
package net.vellarex.club.my.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.my.R;

/**
 * 用户动态适配器
 */
public class UserDynamicAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, T item) {
        if (item instanceof DynamicInfo.ListDTO){
            return new Object[]{R.id.mitv, R.id.ritv_comment};
        }

        return super.getChildClickViewIds(holder, viewType, position, item);
    }
}
