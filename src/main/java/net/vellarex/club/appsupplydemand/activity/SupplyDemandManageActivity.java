/*
 * Shows four pages of supply and demand records (published, browsed, collected and negotiated) in
 * a ViewPager with a tab indicator. Each page is a SupplyDemandManageFragment that learns its type
 * from the same index constant that fixes its position, and the intent's Index extra picks the
 * first page shown. Each visible period from onStart to onStop is logged as an exposure with its
 * duration.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.fragment.SupplyDemandManageFragment;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;

public class SupplyDemandManageActivity extends BaseActivity<CommonHolder> {
    /**
     * Index values serve both as pager positions and as the Supply_Demand_Manage_Type passed to
     * each fragment, so they must match the order of the fragments list and mTitleList: publish 0,
     * browse 1, collect 2, negotiate 3.
     */
    private static final int Publish_Index = 0;
    private static final int Collect_Index = 2;
    private static final int Negotiate_Index = 3;
    private static final int Browse_Index = 1;
    private List<String> mTitleList = new ArrayList<>();
    private int mIndex;
    /**
     * Time of the last onStart, used to work out the exposure duration in onStop.
     */
    private long startTime;

    @Override
    public Object initRootView(LayoutInflater param1LayoutInflater, ViewGroup param1ViewGroup) {
        return R.layout.supply_demand_activity_manage;
    }

    @Override
    public void initLayout() {
        // Titles are filled first because initIndicator reads mTitleList when it builds the
        // navigator.
        initTitleList();
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(this, 0);
        SupplyDemandManageFragment publishFragment = new SupplyDemandManageFragment();
        publishFragment.setArguments(getParamBundle(Publish_Index));

        SupplyDemandManageFragment collectFragment = new SupplyDemandManageFragment();
        collectFragment.setArguments(getParamBundle(Collect_Index));

        SupplyDemandManageFragment browseFragment = new SupplyDemandManageFragment();
        browseFragment.setArguments(getParamBundle(Browse_Index));

        SupplyDemandManageFragment negotiateFragment = new SupplyDemandManageFragment();
        negotiateFragment.setArguments(getParamBundle(Negotiate_Index));

        // Fragments are added in position order, which differs from the order they were created
        // in: browse sits at 1 and collect at 2.
        List<SupplyDemandManageFragment> fragments = new ArrayList<>();
        fragments.add(publishFragment);
        fragments.add(browseFragment);
        fragments.add(collectFragment);
        fragments.add(negotiateFragment);
        adapter.setItems(false, new Object[]{fragments});
        f(R.id.vp, ViewPager.class).setAdapter(adapter);
        initIndicator();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the Index extra, or without an intent, the pager opens on the publish page
            // at 0.
            mIndex = intent.getIntExtra(SupplyDemandIntent.Index, Publish_Index);
        }
        f(R.id.vp, ViewPager.class).setCurrentItem(mIndex);
        SupplyDemandLogUtils.sendSupplyDemandManageActivityEnterPageLog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, an onStart at 1000 ms and an onStop at 5000 ms send a duration of 4000 ms.
        long duration = System.currentTimeMillis() - startTime;
        SupplyDemandLogUtils.sendSupplyDemandManageActivityExposureLog(this, duration);
    }

    private Bundle getParamBundle(int Index) {
        Bundle bundle = new Bundle();
        bundle.putInt(SupplyDemandIntent.Supply_Demand_Manage_Type, Index);
        return bundle;
    }

    @Override
    public void initEvent() {
    }

    private void initIndicator() {
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this,
                f(R.id.vp, ViewPager.class),
                mTitleList,
                new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333),
                        ResUtils.getColor(R.color.theme_main),
                        ResUtils.getColor(R.color.white),
                        2,
                        1
                ));
        commonNavigator.setAdjustMode(false);
        f(R.id.mi_tab_view, MagicIndicator.class).setNavigator(commonNavigator);
        // Binding links the indicator to the pager, so page swipes and scrolling are reflected in
        // the selected tab.
        ViewPagerHelper.bind(f(R.id.mi_tab_view, MagicIndicator.class),
                f(R.id.vp, ViewPager.class));
    }

    private void initTitleList() {
        // Title order must match the fragments list: publish, scanned, collection, conversation.
        mTitleList.add(ResUtils.getString(R.string.supply_demand_my_publish));
        mTitleList.add(ResUtils.getString(R.string.supply_demand_my_scanned));
        mTitleList.add(ResUtils.getString(R.string.supply_demand_my_collection));
        mTitleList.add(ResUtils.getString(R.string.supply_demand_my_conversation));
    }
}
