/*
 * Shows followed people, followed chambers and followed official accounts as three swipeable tabs
 * under a scrollable title bar bound to the pager. The official-account page comes from
 * IOfficialAccountProvider, which initLayout looks up by route path. That lookup has to run before
 * initData builds the pager, because initViewPager dereferences the provider.
 */
package net.vellarex.club.my.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.my.R;
import net.vellarex.club.my.fragment.MyFollowChamberFragment;
import net.vellarex.club.my.fragment.MyFollowPeopleFragment;

@NoneSmartSwipe
public class MyFollowActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Set in initLayout and read by initViewPager; it is null until initLayout runs.
     */
    public IOfficialAccountProvider officialAccountProvider;

    @Override
    public Object initRootView(LayoutInflater layout, ViewGroup parent) {
        return R.layout.my_activity_follow_v2;
    }

    @Override
    public void initLayout() {
        initProvider();
    }

    private void initProvider() {
        // Resolves the provider through $, passing the route path string in the argument array.
        this.officialAccountProvider = $(IOfficialAccountProvider.class, new Object[]{"/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"});
    }

    @Override
    public void initData() {
       initViewPager();
    }

    private void initViewPager() {
        List<Object> itemList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Empty Bundles are attached as arguments, so the fragments receive no extras.
        Bundle friendBundle = new Bundle();
        MyFollowPeopleFragment peopleFragment = new MyFollowPeopleFragment();
        peopleFragment.setArguments(friendBundle);
        itemList.add(peopleFragment);
        titleList.add(ResUtils.getString(R.string.common_follow_people));

        Bundle club = new Bundle();
        MyFollowChamberFragment chatFragment = new MyFollowChamberFragment();
        chatFragment.setArguments(club);
        itemList.add(chatFragment);
        titleList.add(ResUtils.getString(R.string.common_follow_chamber2));

        // The third page comes from the provider, so the tab order is people, chambers, official
        // accounts, matching titleList index by index.
        itemList.add(officialAccountProvider.getFragment().getFollowListFragment());
        titleList.add(ResUtils.getString(R.string.common_follow_official_account));

        MagicIndicator miIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        ViewPager vpViewPager = f(R.id.vp, ViewPager.class);
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setDestoryItem(true);
        adapter.setItems(true, new Object[]{itemList});
        // The offscreen limit equals the page count (3), so all three pages are kept alive while
        // swiping.
        vpViewPager.setOffscreenPageLimit(itemList.size());
        vpViewPager.setAdapter(adapter);
        ViewPagerHelper.bind(miIndicator, vpViewPager);
        // Titles are matched to pages by index, so titleList must have the same length and order
        // as itemList.
        AppCommonNavigator navigator = new AppCommonNavigator(this
                , vpViewPager
                , titleList
                , new MagicIndicatorInfo(
                ResUtils.getColor(R.color.black_222222)
                , ResUtils.getColor(R.color.theme_main)
                , ResUtils.getColor(R.color.theme_main)
                , 2
                , 1));
        // With adjust mode off, titles keep their own width and the bar scrolls instead of
        // stretching titles to fill it.
        navigator.setAdjustMode(false);
        miIndicator.setNavigator(navigator);
    }

    @Override
    public void initEvent() {
    }



}
