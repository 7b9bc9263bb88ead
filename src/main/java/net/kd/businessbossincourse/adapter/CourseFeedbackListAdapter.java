package net.kd.businessbossincourse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossincourse.R;
import net.kd.modelbossincourse.CourseCatalogueInfo;

/**
 * Feedback chapter rows with a selected or unselected icon taken from item.isSelect().
 */
public class CourseFeedbackListAdapter extends CommonAdapter<CourseCatalogueInfo> {
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return R.layout.business_bossincourse_recycle_item_feedback;
    }

    @Override
    public void bindView(CommonHolder commonHolder, int i, View view, int i1, CourseCatalogueInfo item) {
        commonHolder.$(R.id.tv_chapter_name)
                .text(item.title)
                .visible(!TextUtils.isEmpty(item.title));
        commonHolder.$(R.id.ll_feedback_item)
                .marginTopDp(i1 == 0 ? 20f : 0f);
        commonHolder.$(R.id.ll_feedback_item)
                .marginBottomDp(20);
        commonHolder.$(R.id.iv_select_state)
                .image(item.isSelect() ? R.mipmap.business_bossin_ic_feedback_select : R.mipmap.business_bossin_ic_feedback_normal);
    }
}
