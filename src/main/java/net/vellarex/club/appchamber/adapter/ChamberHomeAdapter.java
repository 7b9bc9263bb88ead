/*
 * Adds two clickable child views, mitv and ritv_comment, to rows whose item is a
 * DynamicInfo.ListDTO. Every other item type gets the base adapter's click IDs.
 */
package net.vellarex.club.appchamber.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.DynamicInfo;

public class ChamberHomeAdapter<T extends Object> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder helper, int pos, int subPos, T item) {
        if (item instanceof DynamicInfo.ListDTO) {
            return new Object[]{R.id.mitv, R.id.ritv_comment};
        }
        return super.getChildClickViewIds(helper, pos, subPos, item);
    }
}
