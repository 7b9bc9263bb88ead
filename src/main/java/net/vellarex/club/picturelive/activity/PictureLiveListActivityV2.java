/*
 * Shows two picture-live list tabs in a pager with a custom title strip. Tab 0 is a plain
 * PictureLiveFragment, and tab 1 is the same fragment with the follow flag set in its arguments.
 * initLayout fetches the indicator and pager and then builds both fragments and the strip.
 * initEvent attaches the page listener, which shares the stored-tab key with the restore step at
 * the end of initFragment. A logged-out user is kept off tab 1: a restored 1 falls back to 0, and
 * paging to 1 opens login and moves back to 0.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.librarymmkv.MMKVManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.fragment.PictureLiveFragment;

/**
 * 图直播列表页
 */
@NoneSmartSwipe
public class PictureLiveListActivityV2 extends BaseActivity<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.picturelive_activity_picture_list_v2;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        // Must run after both fields above are assigned, because initFragment dereferences
        // mViewPager and mMagicIndicator.
        initFragment();
    }


    @Override
    public void initEvent() {
        // The listener is a field initialised when the activity object is built, so it already
        // exists when this runs.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The two lists are index-aligned: index 0 holds the choice fragment and title, index 1
        // the follow fragment and title.
        List<Object> fragmentList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        titleList.clear();

        PictureLiveFragment mPictureLiveRcmdFragment = new PictureLiveFragment();
        fragmentList.add(mPictureLiveRcmdFragment);
        titleList.add(ResUtils.getString(R.string.common_choice));

        PictureLiveFragment mPictureLiveFollowFragment = new PictureLiveFragment();
        Bundle mBundle = new Bundle();
        // Only the second fragment gets arguments, so the Is_Follow flag is what separates the
        // follow tab from the choice tab.
        mBundle.putBoolean(PictureLiveIntent.Is_Follow, true);
        mPictureLiveFollowFragment.setArguments(mBundle);
        fragmentList.add(mPictureLiveFollowFragment);
        titleList.add(ResUtils.getString(R.string.common_follow));

        final CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setItems(true, fragmentList);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);

        // Forwards the pager's scroll and selection changes to the indicator so the title strip
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        //创建CommonNavigator
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns the title count, which is 2 here, so one title view is built per
                // fragment.
                return titleList.isEmpty() ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated without a parent; setContentView below attaches it to the title view.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.picturelive_widget_magic_indicator, null);
                final TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                tvTitle.setText(titleList.get(index));
                // The selected title is drawn at 16sp, bold and dark; every other title goes back
                // to 13sp, regular and grey.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextSize(16);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 改为BOLD加粗
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_323233));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextSize(13);
                        tvTitle.setTypeface(Typeface.DEFAULT); // 还原
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_666666));
                    }


                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // Tapping a title pages to its index, so tapping tab 1 while logged out also goes
                // through the login check in mOnPageChangeListener.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                commonPagerTitleView.setContentView(customLayout);

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed 24dp width set below instead of
                // sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(3));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(navigator);

        //图直播默认tab
        int tab = MMKVManager.getInt(PictureLiveKey.Picture_Live_List_Tab);
        if (!UserInfoManager.isLogin() && tab == 1) {
            tab = 0;
        }
        mViewPager.setCurrentItem(tab);
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // A logged-out user landing on the follow tab is sent to the login page with no
            // callback and paged back to 0. The rejected position is never stored, and the move
            // back to 0 fires this method again and stores 0.
            if(!UserInfoManager.isLogin() && position == 1){
                LoginUtils.goLoginPage(PictureLiveListActivityV2.this, null);
                mViewPager.setCurrentItem(0);
            }else{
                MMKVManager.put(PictureLiveKey.Picture_Live_List_Tab, position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
