/*
 * Shows the digital ranking board, with a background picture, a title taken from the server and
 * one swipeable page for each ranking grade. initData requests the grade list and loads the fixed
 * background. onBind then sets the bar title and logo text, keeps the explanation image address
 * for the explain button and calls initTab. initTab builds one fragment and one tab title per
 * grade, in the same order, so a page index, a tab index and a grade index always refer to the
 * same grade. The page change listener reports the selected grade name and feeds scroll events to
 * the tab strip.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.fragment.ChamberDigitalzationTopFragment;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonwidget.listener.AppBarStateChangeListener;
import net.vellarex.commonchamber.bean.ChamberDigitalzationRankingGradeInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 数字化榜单 - 顶部看板
 */
public class ChamberDigitalzationTopActivity extends BaseActivity<CommonHolder> {
    /**
     * Holds the grade fragments; it is created empty in initLayout and filled later by initTab.
     */
    private CommonFragmentStatePagerAdapter mPageAdapter;
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private NavBarItemView mCenterNavBarItemView;
    private ImageView mIvBack;
    /**
     * Background picture loaded into iv_ranking_list_bg by setTopBg.
     */
    private String mBg = "https://cdn.example/app/chamber/chamber_bg_digitalzation_top_v2.png";
    /**
     * Starts empty and is replaced by the background image from the grade response; the explain
     * button passes the current value on.
     */
    private String mImage = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.chamber_activity_digitalzation_top;
    }

    @Override
    public void initLayout() {

        // The bar begins with white title text and a white back arrow so they are readable over
        // the background picture.
        mCenterNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        mCenterNavBarViewInfo = mCenterNavBarItemView.getViewInfo();
        mCenterNavBarViewInfo.textColor = R.color.white;
        mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);

        NavBarItemView leftNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView();
        View view = leftNavBarItemView.getHolder().getFirstChild();
        // The back icon is only kept and recoloured when the first child of the left bar item is
        // an ImageView.
        if (view instanceof ImageView) {
            mIvBack = (ImageView) view;
            mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_arrow_left_white));
        }

        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        // Keeps up to three pages on each side of the current one alive, so nearby grades are not
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        // Tells the shared adapter not to destroy pages that scroll out of range.
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).getRankingsGradeList();
        setTopBg();
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        $(R.id.iv_explain).listener(this);
    }

    @Override
    public boolean onBind(String key, Object netTag, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {

        if (key.equals("Rankings_Grade_List") && data instanceof ChamberDigitalzationRankingGradeInfo) {
            // The whole response is kept because tab titles, fragment grade ids and logged names
            // are all read from its grade list.
            mRankingGradeInfo = ((ChamberDigitalzationRankingGradeInfo) data);
            LogUtils.d("dddddd",mRankingGradeInfo.getRankingsName() + "");
            NavBarView navBarView = (f(R.id.nbv_bar, NavBarView.class));
            navBarView.setCenterText(mRankingGradeInfo.getRankingsName());
            mImage = mRankingGradeInfo.getBackgroundImage();
            CommonHolder logoHolder = $(R.id.tv_logo);
            logoHolder.text(mRankingGradeInfo.getRankingsName());
            // Tabs are built only after the grade list has arrived, because their count and titles
            // come from it.
            initTab();
        }

        return super.onBind(key, netTag, info, data, extra, isSuccess);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();
        if (R.id.iv_explain == viewId) {
            ChamberRouteUtils.goChamberDigitalzationExplainActivity(this, mImage);
        }
    }

    private void setTopBg() {
        // A CustomTarget is used so the loaded drawable can be set as the view's background rather
        // than its image source.
        Glide.with(this)
                .asDrawable()
                .load(mBg)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        $(R.id.iv_ranking_list_bg).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Switches the bar between two looks: white title and white arrow while the app bar is
     * expanded over the picture, black title and the dark back icon once it is collapsed.
     */
    private AppBarStateChangeListener mAddOnOffsetChangedListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if(state == State.EXPANDED){
                mCenterNavBarViewInfo.textColor = R.color.white;
                mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);

                mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_arrow_left_white));
            }
            else if(state == State.COLLAPSED){
                mCenterNavBarViewInfo.textColor = R.color.black;
                mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);
                mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_back));
            }
        }
    };

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
            // The position indexes the grade list directly, which works because pages were built
            // in grade order; for example, selecting page 2 logs the name of the third grade.
            ChamberLogUtils.sendT136ClickLog(mRankingGradeInfo.getChamberRankingsGradeListVOS().get(position).getRankingsGradeName());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    /**
     * Latest grade response; null until Rankings_Grade_List has been bound.
     */
    private ChamberDigitalzationRankingGradeInfo mRankingGradeInfo;
    /**
     * View info of the centre bar item; its textColor is changed and the same object is applied
     * again to recolour the title.
     */
    private NavBarItemViewInfo mCenterNavBarViewInfo;

    private void initTab() {

        // With no response, a null list or an empty list, no tabs or pages are built and the pager
        // stays empty.
        if (mRankingGradeInfo == null || mRankingGradeInfo.getChamberRankingsGradeListVOS() == null ||
                mRankingGradeInfo.getChamberRankingsGradeListVOS().size() == 0) {
            return;
        }
        // The first grade is logged here because the first page is shown without a page change, so
        // onPageSelected does not report it.
        ChamberLogUtils.sendT136ClickLog(mRankingGradeInfo.getChamberRankingsGradeListVOS().get(0).getRankingsGradeName());
        final ArrayList<String> titles = getTitles();
        List<ChamberDigitalzationTopFragment> fragments = new ArrayList<>();

        for (int i = 0; i < titles.size(); i++) {

            ChamberDigitalzationTopFragment fragment = new ChamberDigitalzationTopFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives the id of the grade at its own index, for example the
            // fragment at index 1 gets the second grade's id.
            bundle.putString(ChamberIntents.Grade_Id, mRankingGradeInfo.getChamberRankingsGradeListVOS().get(i).getId());
            fragment.setBundle(bundle);
            fragments.add(fragment);
        }

        // Hands all fragments to the adapter in one call, in the same order as the titles.
        mPageAdapter.setItems(true, fragments);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonTitleView = new CommonPagerTitleView(context);
                View customView = LayoutInflater.from(context).inflate(R.layout.chamber_widget_digitalzation_title_tab_item, null);
                ConstraintLayout clBg = customView.findViewById(R.id.cl_content);
                TextView textView = customView.findViewById(R.id.tv_title);
                textView.setText(titles.get(index));
                commonTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {

                        textView.setTextSize(20);
                        textView.setTextColor(ResUtils.getColor(R.color.black_222222));

                        // The highlight shape depends on the tab's position. With three tabs,
                        // index 0 gets the left-rounded shape, index 2 the right-rounded one and
                        // index 1 the plain one. With a single tab the first branch wins, so it
                        // gets the left-rounded shape.
                        if (index == 0) {
                            clBg.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_e34f2d_left_radius_gradual_change));
                        } else if (index == titles.size() - 1) {
                            clBg.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_e34f2d_right_radius_gradual_change));
                        } else {
                            clBg.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_e34f2d_gradual_change));
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        // A deselected tab returns to small white text with no background, undoing
                        // what onSelected set.
                        textView.setTextSize(14);
                        textView.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
                        clBg.setBackground(null);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonTitleView.setOnClickListener(v -> {
                    // Tapping a title moves the pager, and the page change listener then updates
                    // the strip and logs the grade.
                    mViewPager.setCurrentItem(index);
                });
                commonTitleView.setContentView(customView);
                return commonTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn; the selected tab is shown only
                // by its own text and background.
                return null;
            }
        });
        // Up to four titles share the strip width evenly; with five or more, adjust mode is turned
        // off and the strip scrolls instead.
        if (titles.size() > 4) {
            navigator.setAdjustMode(false);
        } else {
            navigator.setAdjustMode(true);
        }

        mMagicIndicator.setNavigator(navigator);

        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Swiping is enabled only after the pages and tabs exist.
        mViewPager.setScrollEnabled(true);
    }

    private ArrayList<String> getTitles() {
        // Called only after initTab's guard, so the grade list is non-null and non-empty here; it
        // yields one name per grade in list order.
        final ArrayList<String> TITLES = new ArrayList<>();

        for (ChamberDigitalzationRankingGradeInfo.ChamberRankingsGradeListVOS item : mRankingGradeInfo.getChamberRankingsGradeListVOS()) {
            TITLES.add(item.getRankingsGradeName());
        }

        return TITLES;
    }

}
