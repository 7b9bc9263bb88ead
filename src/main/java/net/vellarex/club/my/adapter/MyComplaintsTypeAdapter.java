/*
 * Draws each complaint type as a single title label. The item's isSelect flag picks one of two
 * background drawables and text colors. Only position 0 gets a 16dp left margin, so the row starts
 * inset from the screen edge.
 */
package net.vellarex.club.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;
import net.vellarex.club.my.R;

/**
 * 投诉类型适配器
 */
public class MyComplaintsTypeAdapter extends CommonAdapter<ActivityRejectedTypeInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return  R.layout.my_recycle_item_complaints_type;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRejectedTypeInfo item) {
        holder.$(R.id.tv_title).text(item.sortName);
        holder.$(R.id.tv_title).bgRes(item.isSelect? R.drawable.shape_4_solid_f93809:R.drawable.shape_4_solid_f6f6f6);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(item.isSelect?R.color.white_FFFFFF:R.color.black_666666));
        // Every other position is explicitly set to 0, so a recycled view that once held position
        // 0 does not keep its margin.
        holder.$(R.id.ll_root).marginLeftDp(position==0?16f:0f);
    }
}
