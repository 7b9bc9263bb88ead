/*
 * Hosts the "my activities" screen: initData adds one ActivityMyFragment into the fl_root
 * container, and the fragment supplies all the content. The @NoneSmartSwipe annotation marks the
 * class for the base framework.
 */
package net.vellarex.club.activity.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.fragment.ActivityMyFragment;

/**
 * description 我的活动
 */
@NoneSmartSwipe
public class ActivityMyActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_my;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        // Runs on each initData call and adds a new fragment instance to fl_root.
        FragmentUtils.add(this, R.id.fl_root,
                          new ActivityMyFragment());
    }
}
