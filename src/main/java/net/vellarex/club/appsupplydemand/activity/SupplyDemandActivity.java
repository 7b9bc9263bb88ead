/*
 * Shows the supply and demand market by hosting a single SupplyDemandFragment inside the fl_root
 * container of supply_demand_activity.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.FragmentUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.fragment.SupplyDemandFragment;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;

/**
 * 供需市场
 */
public class SupplyDemandActivity extends BaseActivity<CommonHolder> {


    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.supply_demand_activity;
    }

    @Override
    public void initLayout() {
        SupplyDemandFragment fragment =  new SupplyDemandFragment();
        Bundle bundle = new Bundle();
        // Is_Tab is set to true in the fragment's arguments, and the arguments are attached before
        // FragmentUtils.add so the fragment has them once it is created.
        bundle.putBoolean(SupplyDemandIntent.Is_Tab,true);
        fragment.setArguments(bundle);
        FragmentUtils.add(this,R.id.fl_root,fragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
