/*
 * Tells the shared list adapter which child views in a row report clicks. Rows of view type 3 or 4
 * get their own ids, other rows holding a DynamicInfo.ListDTO get one id, and anything else uses
 * the base class.
 */
package net.vellarex.club.home.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.home.R;

public class HomeFollowTabAdapter extends CommonAdapter {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int itemViewType, int position, Object data) {
        // The view-type checks run first, so a type 3 or 4 row never reaches the DynamicInfo test.
        if(itemViewType == 3){
            return new Object[]{R.id.cfv, R.id.iv_remove};
        }
        if(itemViewType == 4){
            return new Object[]{R.id.iv_delete};
        }
        if(data instanceof DynamicInfo.ListDTO){
            return new Object[]{R.id.mitv};
        }
        return super.getChildClickViewIds(holder, itemViewType, position, data);
    }
}
