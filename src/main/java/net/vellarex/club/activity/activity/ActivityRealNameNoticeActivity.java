/*
 * Shows a static notice screen: the layout comes from its resource and all three setup hooks are
 * empty, so the page has no events, data or state.
 */
package net.vellarex.club.activity.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;

public class ActivityRealNameNoticeActivity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_real_name_notice;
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
