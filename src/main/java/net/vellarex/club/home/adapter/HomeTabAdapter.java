/*
 * Gives home tab rows their clickable child ids by data type. Posts, recommended-people cards and
 * video entries each get their own set, and everything else uses the base adapter's ids.
 */
package net.vellarex.club.home.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.home.R;
import net.vellarex.club.home.bean.RecommendPeopleCardInfo;

public class HomeTabAdapter<T> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int itemViewType, int position, T data) {
        if(data instanceof DynamicInfo.ListDTO){
            return new Object[]{R.id.mitv, R.id.ritv_comment};
        }
        // On a recommended-people card, the change-batch and close labels report clicks.
        if(data instanceof RecommendPeopleCardInfo){
            return new Object[]{R.id.tv_change_batch, R.id.tv_close};
        }
        if(data instanceof HomeVideoListInfo.ListDTO){
            return new Object[]{R.id.iv_play};
        }
        return super.getChildClickViewIds(holder, itemViewType, position, data);
    }
}
