/*
 * Reports follow-button clicks only for friend rows (view type 1); the type-2 footer falls back to
 * the base class's ids. NewFriendActivity handles these clicks to follow or unfollow.
 */
package net.vellarex.club.my.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonmy.bean.NewFriendInfo;
import net.vellarex.club.my.R;

/**
 * 新朋友适配器
 */
public class NewFriendAdapter extends CommonAdapter<NewFriendInfo> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, NewFriendInfo item) {
        if (viewType == 1) {
            return new Object[]{R.id.fl_follow};
        }
        return super.getChildClickViewIds(holder, viewType, position, item);
    }
}
