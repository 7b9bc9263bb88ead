/*
 * Makes the avatar a clickable child for rows whose data is a
 * HomeRecommendFriendInfo.HomeFriendInfo and hands every other row to the base adapter's default
 * click ids.
 */
package net.vellarex.club.home.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonhome.bean.HomeRecommendFriendInfo;
import net.vellarex.club.home.R;

public class HomeRecommendFriendAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int itemViewType, int position, T data) {
        if(data instanceof HomeRecommendFriendInfo.HomeFriendInfo){
            return new Object[]{R.id.iv_avatar};
        }
        return super.getChildClickViewIds(holder, itemViewType, position, data);
    }
}
