/*
 * Makes the name and follow button of view-type-0 rows report child clicks; every other view type
 * uses the base class's click ids.
 */
package net.vellarex.club.my.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.my.R;

/**
 * 关注和粉丝适配器
 */
public class FollowAndFansAdapter extends CommonAdapter<FriendAndFansListInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, FriendAndFansListInfo item) {
        if (viewType == 0) {
            return new Object[]{R.id.tv_name, R.id.fl_follow};
        }
        return super.getChildClickViewIds(holder, viewType, position, item);
    }
}
