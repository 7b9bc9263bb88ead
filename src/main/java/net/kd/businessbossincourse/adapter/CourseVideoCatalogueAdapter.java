/*
 * Binds catalogue entries to the player's catalogue rows. Each row is numbered from its position,
 * and both number and title turn orange when isPlay is set. Otherwise the number is grey and the
 * title white. Every bind is logged with the position and the play flag.
 */
package net.kd.businessbossincourse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.businessbossincourse.R;
import net.kd.modelbossincourse.CourseCatalogueInfo;

public class CourseVideoCatalogueAdapter extends CommonAdapter<CourseCatalogueInfo> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.business_bossincourse_adapter_video_catalogue;
    }

    @Override
    public void bindView(CommonHolder holder, int itemType, View itemView, int position, CourseCatalogueInfo item) {
        LogUtils.d("CourseVideoCatalogueAdapter", "bind-position->" + position + ", iaPlay->" + item.isPlay);
        // The colour is set in both branches, so a recycled row that was highlighted loses the
        // orange once it is bound to a row that is not playing.
        holder.$(R.id.tv_number)
                .text(String.format(Locale.US, "%02d", position + 1))
                .textColorRes(item.isPlay ? R.color.orange_F7321C : R.color.black_999999);
        holder.$(R.id.tv_section_title)
                .text(item.title)
                .textColorRes(item.isPlay ? R.color.orange_F7321C : R.color.white_FFFFFF);
    }
}
