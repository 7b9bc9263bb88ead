/*
 * Builds the supply and demand home screen: a two-page ViewPager of SupplyDemandBaseFragment
 * pages, each given an id argument ("0" for the recommend page, "1" for the popular page), tied to
 * a MagicIndicator title bar whose tabs switch pages and send a click log. initData builds the
 * pages, creates the adapter only once, and rebuilds the navigator on every call. onClick opens
 * the publish dialog, routes from the floating button, or closes the host screen.
 * showFloatingButton and hideFloatingButton slide the floating image along X with 600 ms
 * animations.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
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
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.activity.SupplyDemandActivity;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandPublishDialog;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;

/**
 * 供需
 */
public class SupplyDemandFragment extends BaseFragment<CommonHolder> {

    /**
     * Created only on the first initData and kept afterwards, so later calls reuse it and only
     * swap its items; the indicator binding inside the same guard also happens only once.
     */
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * Page positions: Popular_Index picks the popular branch in the page loop, and Recommend_Index
     * is the page shown after every initData.
     */
    private static final int Recommend_Index = 0;
    private static final int Popular_Index = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_fragment;
    }

    @Override
    public void initLayout() {
        // Offsets the view_status placeholder through StatusBarProxy and passes white as the
        // colour.
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status),ResUtils.getColor(R.color.white_FFFFFF));
    }

    @Override
    public void initEvent() {
        $(R.id.iv_publish).listener(this);
        $(R.id.iv_floating).listener(this);
        $(R.id.iv_back).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The back arrow becomes visible only when the Is_Tab argument is true; without arguments
        // it keeps the visibility set in the layout.
        if(bundle != null){
            boolean isTab = bundle.getBoolean(SupplyDemandIntent.Is_Tab, false);
            $(R.id.iv_back).visible(isTab);
        }
        final List<Fragment> list = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();


        // Runs exactly twice, appending to titleList and list in step, so titleList.get(index) in
        // the navigator names the page at the same index. Index 0 gives the recommend title and id
        // "0"; index 1 gives the popular title and id "1".
        for (int index = 0; index < 2; index++) {
            Bundle mBundle = new Bundle();
            String id = null;
            if (index == 0) {
                titleList.add(ResUtils.getString(R.string.common_recommend));
                id = "0";

            } else if (Popular_Index == index) {
                titleList.add(ResUtils.getString(R.string.common_popular_supply_demand));
                id = "1";
            }
            mBundle.putString(SupplyDemandIntent.Id,id);
            Fragment fragment = new SupplyDemandBaseFragment();
            fragment.setArguments(mBundle);
            list.add(fragment);
        }

        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        // With only two pages, a limit of 2 keeps the page that is not shown alive beside the
        // current one.
        viewPager.setOffscreenPageLimit(2);

        if (mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            viewPager.setAdapter(mCommonFragmentStatePagerAdapter);

            ViewPagerHelper.bind(f(R.id.mi_indicator, MagicIndicator.class), viewPager);
        }
        // Hands the newly built page list to the adapter on every call, including calls where the
        // adapter already existed.
        mCommonFragmentStatePagerAdapter.setItems(true, list);
        viewPager.setCurrentItem(Recommend_Index);

        // A new navigator is built on each call and installed on the indicator after its adapter
        // is set.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a colour-changing title placed inside a badge wrapper, and the
                // wrapper is what the indicator shows.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.black_999999));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.black_222222));
                // A tab click moves the pager to that tab's page and logs 1 for the recommend tab
                // or 2 for the popular tab.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    SupplyDemandLogUtils.sendT054ClickLog(index == 0 ? 1 : 2);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 24 dp width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(3));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }

        });
        f(R.id.mi_indicator, MagicIndicator.class).setNavigator(commonNavigator);
        SupplyDemandLogUtils.sendSupplyDemandFragmentEnterPageLog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(R.id.iv_publish == id){
            // The publish dialog is obtained through $(), so this fragment does not build it.
            $(SupplyDemandPublishDialog.class).show();
        }else if(R.id.iv_floating == id){
            YSCardRouteUtils.goYSCardGradeActivity(getActivity(), 4, 3);
            // Uses the same logging codes as the tabs: 1 when page 0 is showing and 2 when any
            // other page is.
            SupplyDemandLogUtils.sendT058ClickLog(f(R.id.vp, ViewPager.class).getCurrentItem() == 0?1:2);

        }else if(R.id.iv_back == id){
            FragmentActivity activity = getActivity();
            // The back click finishes the host only when the host is SupplyDemandActivity; under
            // any other activity the click does nothing.
            if(activity instanceof SupplyDemandActivity){
                activity.finish();
            }
        }
    }

    public void showFloatingButton(boolean isDelay){
        // Animating translationX to 0 returns the button to its layout position, which undoes the
        // shift applied by hideFloatingButton.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.iv_floating,ImageView.class), "translationX",0f);
        objectAnimator.setDuration(600);
        // The 1200 ms start delay is added only when isDelay is false; passing true starts the
        // slide at once.
        if(!isDelay){
            objectAnimator.setStartDelay(1200);
        }
        objectAnimator.start();
    }

    public void hideFloatingButton(Animator.AnimatorListener listener){
        // Moves the button 50 dp to the right. The caller's listener is attached so the caller can
        // act when the slide starts or ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.iv_floating, ImageView.class), "translationX", ResUtils.dpToPx(Integer.valueOf(50)));
        objectAnimator.setDuration(600);
        objectAnimator.addListener(listener);
        objectAnimator.start();
    }
}
