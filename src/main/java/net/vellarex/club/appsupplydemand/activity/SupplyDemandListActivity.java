/*
 * Shows a supply and demand list as two tabs, one for records that are in effect and one for
 * closed records, each backed by its own SupplyDemandListFragment. The list type read from the
 * intent is passed to both fragments together with their tab index, and it also decides what the
 * bottom button says and does. Each fragment reports its record total back through setNum, which
 * rewrites that tab's title with the count. The button either opens the publish screen for a
 * logged-in user who has joined, or, for other list types, asks the main screen to switch tabs and
 * closes this one.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.fragment.SupplyDemandListFragment;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.event.AppMainEvent;
import net.vellarex.club.commonysh.proxy.LoginProxy;

/**
 * 供需列表
 */
public class SupplyDemandListActivity extends BaseActivity<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private AppCommonNavigator mAppCommonNavigator;
    /**
     * List type from the intent. Only 1 gets the publish button; every other value, including the
     * default 0, gets the view-more behaviour.
     */
    private int type;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.supplydemand_activity_list;
    }

    @Override
    public void initLayout() {
        Intent intent = getIntent();
        // A missing extra gives 0, which takes the else branch below.
        type = intent.getIntExtra(SupplyDemandIntent.Supply_Demand_List_Type, 0);
        String title = getIntent().getStringExtra(SupplyDemandIntent.Supply_Demand_List_Type_Title);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(title);

        if (type == 1) {
            $(R.id.btn_publish).text(ResUtils.getString(R.string.supply_demand_publish));
        } else {
            $(R.id.btn_publish).text(ResUtils.getString(R.string.supply_demand_view_more_supply_demand));
        }

        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);

        CommonFragmentStatePagerAdapter commonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        commonFragmentStatePagerAdapter.setDestoryItem(true);
        // With only two pages, a limit of 2 keeps both fragments retained next to the visible one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(commonFragmentStatePagerAdapter);

        List<String> strings = new ArrayList<>();
        // Titles start with a count of 0. setNum later formats the same two string resources with
        // the real number, so the order here fixes tab 0 as in effect and tab 1 as closed.
        strings.add(ResUtils.getString(R.string.supply_demand_take_effect, 0));
        strings.add(ResUtils.getString(R.string.supply_demand_close, 0));

        MagicIndicatorInfo magicIndicatorInfo = new MagicIndicatorInfo(
                ResUtils.getColor(R.color.black_333333),
                ResUtils.getColor(R.color.red_d01a33),
                ResUtils.getColor(R.color.red_d01a33),
                2, 1);
        mAppCommonNavigator = new AppCommonNavigator(this, mViewPager, strings, magicIndicatorInfo);

        mAppCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(mAppCommonNavigator);
        // Binding keeps the indicator's selected tab and scroll offset in step with the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        // Fragments are built in the same order as the titles, so fragment i gets tab position i
        // and its count lands on the matching title.
        List<Fragment> list = createFragmentBySettingHeadTitle(strings);
        commonFragmentStatePagerAdapter.setItems(true, list);
    }

    private List<Fragment> createFragmentBySettingHeadTitle(List<String> strings) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            SupplyDemandListFragment supplyDemandListFragment = new SupplyDemandListFragment();
            Bundle bundle = new Bundle();
            // Every fragment gets the same list type; only the tab position differs.
            bundle.putInt(SupplyDemandIntent.Supply_Demand_List_Type, type);
            bundle.putInt(SupplyDemandIntent.Supply_Demand_Tab_Position, i);
            supplyDemandListFragment.setArguments(bundle);
            list.add(supplyDemandListFragment);
        }
        return list;
    }

    @Override
    public void initEvent() {
        $(R.id.btn_publish).listener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Called by a fragment with its tab position and the total row count. Counts above 99 are
     * capped for display, so 150 shows "99+" and 42 shows "42". Position 0 uses the in-effect
     * title and any other position uses the closed title. The cast assumes the navigator built its
     * title views as ColorTransitionPagerTitleView.
     */
    public void setNum(int position, int num) {
        ColorTransitionPagerTitleView pagerTitleView = (ColorTransitionPagerTitleView) mAppCommonNavigator.getPagerTitleView(position);
        String numText = String.valueOf(num);
        if (num > 99) {
            numText = "99+";
        }
        if (position == 0) {
            pagerTitleView.setText(ResUtils.getString(R.string.supply_demand_take_effect, numText));
        } else {
            pagerTitleView.setText(ResUtils.getString(R.string.supply_demand_close, numText));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_publish) {
            // In publish mode, a logged-out user goes to login. A logged-in user with a join count
            // above 0 opens the publish screen with an empty argument and request code 2044, which
            // is the code the fragment checks before it reloads. A user whose join count is 0 only
            // sees a tip.
            if (type == 1) {
                if (UserInfoManager.isLogin()) {
                    if (UserInfoManager.getJoinNum() > 0) {
                        SupplyDemandRouteUtil.goPublishSupplyDemandActivity(this, "", 2044);
                    } else {
                        ToastUtils.showToast(ResUtils.getString(R.string.common_not_joining_tip));
                    }
                } else {
                    $(LoginProxy.class).goToLoginActivity();
                }
            } else {
                // In the other modes, the button sends the main screen's tab event with index 2
                // and then closes this list.
                EventManager.send(AppMainEvent.Select_Tab_Event, 2);
                finish();
            }
        }
    }
}
