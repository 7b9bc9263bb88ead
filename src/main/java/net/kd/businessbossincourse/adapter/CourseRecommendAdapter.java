/*
 * Binds course list entries to home-style rows: cover image, course name and a total-chapter text
 * formatted from totalCourseware.
 */
package net.kd.businessbossincourse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossincourse.R;
import net.kd.modelbossincourse.CourseListInfo;

public class CourseRecommendAdapter extends CommonAdapter<CourseListInfo> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        return R.layout.business_bossincourse_recycle_item_home;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseListInfo item) {
        holder.$(R.id.iv_cover).image(item.coverUrl);
        holder.$(R.id.tv_course_name)
                .text(item.name);
        // The chapter total is formatted through the adapter's own getContext() and made visible
        // on every bind.
        holder.$(R.id.tv_total_chapter)
                .text(getContext().getString(R.string.course_chapter_total, item.totalCourseware))
                .visible(true);
    }

}
