/*
 * Builds a channel-tabbed home page. initLayout attaches an empty state pager adapter to the
 * ViewPager. initData remembers an optional channel id from the intent and asks FireFlyPresenter
 * for the channel list, using the entry id and source in FireFlyConfigs. When that request
 * succeeds, onBind shows the content area and builds one tab title and one FireFlyHomeFragment per
 * channel, in the same order. It then binds the indicator to the pager and selects the requested
 * channel or the first page. mTabList keeps the loaded channels for selectItem to search.
 */
package net.kd.businessbossinfirefly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.fragment.FireFlyHomeFragment;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.modelbossinfirefly.FireFlyContentChannelShowInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.data.FireFlyConfigs;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;
import net.kd.servicebossinfirefly.presenter.FireFlyPresenter;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FireFlyHomeActivity extends BaseActivity<CommonHolder> {
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    private List<FireFlyContentChannelShowInfo> mTabList;
    /**
     * Compared against channel ids in selectItem, not used as a page index; -1 means no channel
     * was asked for.
     */
    private int mInitTabId;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinfirefly_activity_home;
    }

    @Override
    public void initLayout() {
        NavBarView view = f(R.id.nbv_bar, NavBarView.class);
        view.setCenterText(ResUtils.getString(R.string.recommend_title));
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);
        //缓存页面数量
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);
    }

    @Override
    public void initData() {
        // Falls back to -1 when the launching intent carries no such extra.
        mInitTabId = getIntent().getIntExtra(FireFlyIntent.Init_Tab_Position, -1);
        $(FireFlyPresenter.class).getContentChannelShow(FireFlyConfigs.Enter_Id, FireFlyConfigs.Source);
    }

    @Override
    public void initEvent() {

    }
    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // Only the channel list response is handled here; every response, this one included, still
        // goes on to super.onBind.
        if (url.equals(FireFlyApis.Get_Content_Channel_Show)) {
            // On failure no tabs or fragments are built and the content area is not made visible
            // here.
            if (success) {
                $(R.id.ll_content).visible(true);
                // For this url, data must be a list of channel infos; the cast is not checked.
                mTabList = (List<FireFlyContentChannelShowInfo>) data;
                //设置tab
                ArrayList<String> tabList = new ArrayList<>();
                // Titles follow mTabList order, the same order used to build the fragments, so tab
                // i and page i show the same channel.
                for (int i = 0; i < mTabList.size(); i++) {
                    tabList.add(mTabList.get(i).name);
                }
                AppCommonNavigator navigator = new AppCommonNavigator(this, mViewPager, tabList, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.orange_F7321C), ResUtils.getColor(R.color.orange_F7321C), 2, 1));
                mMagicIndicator.setNavigator(navigator);
                ViewPagerHelper.bind(mMagicIndicator, mViewPager);
                List<Fragment> fragments = createFragmentBySettingHeadTitle(mTabList);
                mHeadPageAdapter.setItems(true, new Object[]{fragments});
                // For example, channels with ids 5, 8 and 12 and an initial id of 8 select page 1;
                // an id not in the list selects nothing and does not fall back to page 0.
                if (mInitTabId != -1) {
                    selectItem(mInitTabId);
                } else {
                    //默认显示第一项
                    mViewPager.setCurrentItem(0);
                }
            }
        }
        return super.onBind(url, bind, netWorkBindInfo, data, response, success);
    }

    /**
     * Each fragment gets only its channel id as an argument; list order sets page order.
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<FireFlyContentChannelShowInfo> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FireFlyContentChannelShowInfo item = list.get(i);
            FireFlyHomeFragment fragment = new FireFlyHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(FireFlyIntent.Channel_Id, item.id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    private void selectItem(int channelId) {
        for (FireFlyContentChannelShowInfo data : mTabList) {
            if (channelId == data.id) {
                mViewPager.setCurrentItem(mTabList.indexOf(data));
                // Stops at the first channel with a matching id, so duplicate ids select the
                // earliest one.
                break;
            }
        }
    }
}
