/*
 * Builds the "my" screen: a three-page ViewPager (favorited activities, followed topics,
 * registered activities) under a MagicIndicator tab strip. All setup happens in initData;
 * initLayout and initEvent are empty. Each page fragment is given a type string in its arguments,
 * which ActivityMyListFragment reads in initData and passes to its adapter. The pager adapter and
 * the indicator binding are created once; each call replaces the pages and titles.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.intent.ActivityIntents;

public class ActivityMyFragment extends BaseFragment<CommonHolder> {
    /**
     * These indices fix each page's position, title and type argument in the loop of
     * initViewPager.
     */
    private static final int Follow_Index = 0;
    private static final int Topic_Index = 1;
    private static final int Registered_Index = 2;

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_my;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        initViewPager();
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> tabFragments = new ArrayList<>();
        // Each pass adds one title and one fragment, so titles and pages stay aligned by position.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            if (Follow_Index == i) {
                titles.add(ResUtils.getString(R.string.activity_follow_activity));
                fragment = new ActivityMyFollowFragment();
                // The type string is stored under ActivityIntents.Type; the three pages get "0",
                // "3" and "1".
                bundle.putString(ActivityIntents.Type, "0");
            } else if (Topic_Index == i) {
                titles.add(ResUtils.getString(R.string.activity_follow_topic));
                fragment = new ActivityMyTopicFragment();
                bundle.putString(ActivityIntents.Type, "3");
            } else if (Registered_Index == i) {
                titles.add(ResUtils.getString(R.string.activity_registered));
                fragment = new ActivityMyRegisteredFragment();
                bundle.putString(ActivityIntents.Type, "1");
            }
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
        }
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        MagicIndicator magicIndicator = f(R.id.mi, MagicIndicator.class);
        // A limit of 3 with three pages keeps all of them alive after they are created.
        viewPager.setOffscreenPageLimit(3);
        // The adapter is created and bound to the pager and indicator only on the first call;
        // later calls reuse it and just replace its items.
        if (mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            viewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
        mCommonFragmentStatePagerAdapter.setItems(true, tabFragments);
        // Each rebuild returns the pager to the first page.
        viewPager.setCurrentItem(0);

        $(MagicIndicatorInfo.class)
                .setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                .setTitlePadding(16, 0, 16, 0)
                .setTitle(R.color.gray_666666, R.color.black_333333, 13, 16)
                .setIndicator(
                        2, 3, 26, 3,
                        R.color.orange_FF8D25,
                        R.color.orange_FF5125);
        // The navigator receives the styling, titles and pager, scrolls smoothly when a tab is
        // clicked, and is attached to the indicator only after setDefAdapter.
        $(MagicNavigator.class).setMagicIndicatorInfo($(MagicIndicatorInfo.class))
                .setTitles(titles)
                .setViewPager(viewPager)
                .setSmoothScrollViewPager(true)
                .setDefAdapter();
        magicIndicator.setNavigator($(MagicNavigator.class));
    }

}
