/*
 * Screen that only supplies its business-school layout resource; its layout, event and data hooks
 * are empty, so it shows that layout with no listeners or loading.
 */
package net.kd.businessbossincourse.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessbossincourse.R;

public class CourseBusinessSchoolActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return R.layout.business_bossincourse_activity_business_school;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
