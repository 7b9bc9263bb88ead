/*
 * Shows friends and dynamics as two tabs under a custom title bar, opening at the tab index passed
 * in the intent. Each title is a bold 18 sp text that changes color with the page and jumps to its
 * page when tapped; below the titles runs a 24 dp by 3 dp line in the theme color. Visible time is
 * measured from onStart to onStop and sent through MyLogUtils.
 */
package net.vellarex.club.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.my.R;
import net.vellarex.club.my.fragment.MyDynamicFragment;
import net.vellarex.club.my.fragment.MyFriendFragment;
import net.vellarex.club.my.utils.MyLogUtils;

public class MyFriendListActivity extends BaseActivity<CommonHolder> {

    /**
     * Wall-clock time of the last onStart in milliseconds; it is reset on each start, so every
     * onStart/onStop pair reports its own span.
     */
    private long  startTime;

    @Override
    public Object initRootView(LayoutInflater layout, ViewGroup parent) {
        return R.layout.my_activity_friend_list;
    }

    @Override
    public void initLayout() {
        // Gives the status bar spacer its top margin and a white color.
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
    }

    @Override
    public void initData() {
        // initViewPager runs first so that the pager already has its pages when the start tab is
        // set.
        initViewPager();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 (friends) when the extra is missing; 1 opens dynamics.
            int index = intent.getIntExtra(MyIntent.Index, 0);
            ViewPager vpViewPager = f(R.id.vp, ViewPager.class);
            vpViewPager.setCurrentItem(index);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        long stopTime = System.currentTimeMillis();
        // For example, onStart at 10,000 ms and onStop at 25,000 ms logs 15,000 ms.
        long duration = stopTime - startTime;
        MyLogUtils.sendMyFriendListActivityExposureLog(this, duration);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        }
    }

    private void initViewPager() {
        List<Object> itemList = new ArrayList<>();
        // Declared final so the anonymous adapter can read it; its order must match itemList.
        final List<String> titleList = new ArrayList<>();
        itemList.add(new MyFriendFragment());
        titleList.add(ResUtils.getString(R.string.common_friend));

        itemList.add(new MyDynamicFragment());
        titleList.add(ResUtils.getString(R.string.common_dynamic));

        MagicIndicator miIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        final ViewPager vpViewPager = f(R.id.vp, ViewPager.class);
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setItems(true, new Object[]{itemList});
        // A limit of 2 keeps both pages alive.
        vpViewPager.setOffscreenPageLimit(itemList.size());
        vpViewPager.setAdapter(adapter);
        ViewPagerHelper.bind(miIndicator, vpViewPager);
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge container, but no badge is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.black_999999));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.text_2));
                // Tapping a title selects its page; the captured index is that title's position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(3));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }
        });
        miIndicator.setNavigator(navigator);
    }
}
