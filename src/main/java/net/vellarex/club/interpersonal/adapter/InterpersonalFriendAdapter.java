/*
 * Maps each friend-list item to the child view ids that get click handling, choosing the set by
 * the item's runtime class. This lets one adapter serve recommended friends, friend applications,
 * user friends and own friends. Items of any other class fall back to the base adapter's ids.
 */
package net.vellarex.club.interpersonal.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendApplicationInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.interpersonal.R;

/**
 * <p>
 * 注释: Interpersonal Friend Adapter
 */

public class InterpersonalFriendAdapter<T> extends CommonAdapter<T> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int viewType, T t) {
        // Checks run in this order and the first match wins; a null item matches none of them and
        // reaches the base call.
        if (t instanceof InterpersonalRecommendFriendInfo) {
            return new Object[]{
                    R.id.tv_chat,
                    R.id.tv_add_friend,
                    R.id.iv_avatar,
                    R.id.tv_name
            };
        } else if (t instanceof InterpersonalFriendApplicationInfo) {
            // Application items expose only the contact icon.
            return new Object[]{
                    R.id.iv_contact,
            };
        } else if (t instanceof InterpersonalUserFriendInfo) {
            return new Object[]{
                    R.id.iv_avatar,
                    R.id.tv_name,
                    R.id.tv_add_friend,
                    R.id.tv_chat
            };
        } else if (t instanceof InterpersonalMyFriendInfo) {
            // Own-friend items add the right-side area, post and company views to the avatar and
            // name.
            return new Object[]{
                    R.id.iv_avatar,
                    R.id.tv_name,
                    R.id.ll_right,
                    R.id.tv_post,
                    R.id.tv_company
            };
        } else {
            return super.getChildClickViewIds(holder, position, viewType, t);
        }
    }
}
