/*
 * Renders each rejection category as a horizontal chip in activity_recycle_item_my_rejected. The
 * chip's background and text colour follow the item's isSelect flag.
 */
package net.vellarex.club.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;

public class ActivityMyRejectedAdapter extends CommonAdapter<ActivityRejectedTypeInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.activity_recycle_item_my_rejected;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRejectedTypeInfo itemData) {
        holder.$(R.id.tv_title).text(itemData.sortName);
        // Selected chips get the fff4eb fill with theme_main text, unselected ones a white fill
        // with 222222 text. Both are set on every bind, so a recycled chip never keeps the old
        // look.
        holder.$(R.id.tv_title).bgRes(itemData.isSelect?R.drawable.shape_14_5_solid_fff4eb_bg : R.drawable.shape_14_5_solid_ffffff_bg);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(itemData.isSelect?R.color.theme_main : R.color.black_222222));
        // Only the first chip gets a 16dp left inset, giving the strip its leading margin.
        holder.$(R.id.ll_root).marginLeftDp(position == 0 ? 16f : 0f);
    }

}
