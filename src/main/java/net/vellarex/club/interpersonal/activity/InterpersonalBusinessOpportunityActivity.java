/*
 * Screen that only inflates its layout resource and shows it as it is. The layout, event and data
 * hooks are left empty, so no views are bound, no listeners are registered and nothing is loaded.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.interpersonal.R;

/**
 * 行业商机
 */
public class InterpersonalBusinessOpportunityActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_business_opportunity;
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
