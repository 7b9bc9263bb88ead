/*
 * Binds course catalogue entries to feedback rows. The chapter title is hidden when empty, and the
 * row shows a selected or normal icon chosen by isSelect().
 */
package net.kd.businessbossincourse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossincourse.R;
import net.kd.modelbossincourse.CourseCatalogueInfo;

public class CourseFeedbackListAdapter extends CommonAdapter<CourseCatalogueInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return R.layout.business_bossincourse_recycle_item_feedback;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseCatalogueInfo item) {
        holder.$(R.id.tv_chapter_name)
                .text(item.title)
                .visible(!TextUtils.isEmpty(item.title));
        // Both margins are set on every bind, so a recycled holder that showed row 0 loses its
        // 20dp top margin at any other position. Only the first row keeps the extra top gap, and
        // every row gets 20dp below.
        holder.$(R.id.ll_feedback_item)
                .marginTopDp(position == 0 ? 20f : 0f);
        holder.$(R.id.ll_feedback_item)
                .marginBottomDp(20);
        holder.$(R.id.iv_select_state)
                .image(item.isSelect() ? R.mipmap.business_bossin_ic_feedback_select : R.mipmap.business_bossin_ic_feedback_normal);
    }
}
