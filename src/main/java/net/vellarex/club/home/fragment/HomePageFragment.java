/*
 * Builds the home screen from a server-supplied module list and keeps it in step with account,
 * scroll and event-bus changes. initData and each pull-to-refresh call reset, which requests the
 * user's joined chambers and the module list. onBind receives every network result by API name and
 * fills the module views created in the container ll. A module list whose content differs from the
 * copy stored in MMKV, or an empty container, leads to a full rebuild (removeModule then
 * setModule); otherwise refreshModule only re-requests data for the module views that already
 * exist. App bar offsets drive the toolbar fade, the AI view's typing and a bottom-icon event, and
 * child tab scroll states slide the publish button in and out.
 */
package net.vellarex.club.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeBannerInfoV2;
import net.vellarex.club.commonhome.bean.HomeFunctionInfo;
import net.vellarex.club.commonhome.bean.HomeInterpersonalModuleInfo;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonhome.bean.HomeModuleVersionInfo;
import net.vellarex.club.commonhome.bean.HomeSocialOrganizationModuleInfo;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandModuleInfo;
import net.vellarex.club.commonhome.bean.HomeTabInfoV2;
import net.vellarex.club.commonhome.data.HomeApis;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.key.CommonHomeKey;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.event.NewYearLikeEvent;
import net.vellarex.club.commonwidget.listener.AppBarStateChangeListener;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.QiYuServiceUtils;
import net.vellarex.club.commonysh.widget.HomeFastOperationDialog;
import net.vellarex.club.commonysh.widget.NewYearLikeView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.navigator.HomeNavigator;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeActivityLiveView;
import net.vellarex.club.home.widget.HomeAiView;
import net.vellarex.club.home.widget.HomeBannerView;
import net.vellarex.club.home.widget.HomeInterpersonalViewV2;
import net.vellarex.club.home.widget.HomeKingKongFunctionView;
import net.vellarex.club.home.widget.HomeMallViewV2;
import net.vellarex.club.home.widget.HomeMyJoinedChamberView;
import net.vellarex.club.home.widget.HomeSocialOrganizationView;
import net.vellarex.club.home.widget.HomeSupplyDemandViewV2;
import net.vellarex.club.home.widget.HomeTitleView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Module view fields stay null until setModule creates them, and removeModule sets them back to
 * null. onBind and refreshModule check them for null, so data for a module that is not in the
 * current layout is dropped.
 */
public class HomePageFragment extends BaseFragment<CommonHolder> {

    /**
     * 监听的值，控制 layout 渐变层开始渐变的控点
     */
    private static final int mToolbarGradientHeight = (int) ResUtils.dpToPx(48);
    /**
     * Loaded into iv_second_bg once, in initLayout.
     */
    private static final String Background_Url = "https://cdn.example/app/home/home_ic_header_bg.png";//背景图
    /**
     * Holds the tab fragments built by createFragment for a type "7" module. Home_To_Top reads its
     * current fragment to address the scroll-to-top event.
     */
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * App bar layout 垂直方向上偏移的高度
     */
    private int mAppBarVerticalOffset;
    /**
     * App bar layout 垂直方向上偏移的高度
     */
    private int mAppBarToolbarVerticalOffset;
    /**
     * Set true in initData and then driven by Is_In_Home_Fragment_Event. startTyping refuses to
     * run while it is false.
     */
    private boolean isHomeVisible;//是否在首页显示
    /**
     * Wall-clock start of the visible period. onStop subtracts it to get the exposure duration in
     * milliseconds.
     */
    private long startTime;
    /**
     * Records which side of the AI view's height the app bar offset was on last time.
     * updateAiViewStatus acts only when this flips, so typing is started or stopped once per
     * crossing rather than on every offset callback.
     */
    private boolean isAiViewVisible;
    /**
     * Becomes true only when the hide animation has run to its end. showPublishImage adds a 1200
     * ms delay while it is false, so the first show and any show during an unfinished hide are
     * held back.
     */
    private boolean mAnimatorEnd;//动画是否结束
    /**
     * True from the first dragging or settling state until the next idle state, so the hide
     * animation starts once per scroll rather than on every state change.
     */
    private boolean mRecycleViewScroll;//recyclerView是否滚动



    //社群
    private HomeSocialOrganizationView mSocialOrganizationView;
    //兴趣
    private HomeInterpersonalViewV2 mInterpersonalView;
    //活动
    private HomeActivityLiveView mActivityLiveView;
    //供需
    private HomeSupplyDemandViewV2 mSupplyDemandView;
    //商城
    private HomeMallViewV2 mMallView;
    //我加入的商会
    private List<ChamberInfo> mMyJoinedChambers;
    /**
     * Null whenever the AI view is not in the layout. addHomeAiView sets it, and removeHomeAiView
     * clears it after detaching the view.
     */
    private HomeAiView homeAiView;//AI
    /**
     * Set by removeHomeAiView and reset only on logout. While it is true, startTyping and
     * stopTyping do nothing.
     */
    private boolean isAiViewShowFinish;
    /**
     * Shared by the type "1" and type "8" modules, so both write into one view.
     * getHomeKingKongFunctionView creates it the first time either type appears.
     */
    private HomeKingKongFunctionView mHomeKingKongFunctionView;//金刚功能位
    private HomeBannerView mHomeBannerView;//banner轮播位
    /**
     * Cleared by the first pull-to-refresh. initIndicator then keeps the pager's current page
     * instead of jumping to the tab the server marks as selected.
     */
    private boolean mIsFirstRefresh = true;//第一次刷新


    /**
     * 刷新
     */
    final private SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isLoad) {
            // Cleared before reset so that a tab indicator rebuilt by this refresh keeps the
            // current page.
            mIsFirstRefresh = false;
            reset();
        }
    };

    /**
     * 滑动
     */
    final private AppBarStateChangeListener mOffsetChangedListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {

        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The app bar reports offsets from 0 down to minus its total scroll range as it
            // collapses, so the absolute value is the distance collapsed.
            verticalOffset = Math.abs(verticalOffset);
            updateToolbar(verticalOffset);
            updateAiViewStatus(verticalOffset);
            // Falls back to a range of 0 if the app bar is not found, for example after the view
            // has gone.
            int totalScrollRange = (f(R.id.abl_layout, AppBarLayout.class) != null) ? f(R.id.abl_layout, AppBarLayout.class).getTotalScrollRange() : 0;
            // Fires only on the step into or out of the fully collapsed state. With a range of
            // 600, a move from 580 to 600 sends true and a move from 600 to 590 sends false; moves
            // between 100 and 200 send nothing.
            if (mAppBarVerticalOffset != verticalOffset && mAppBarVerticalOffset < totalScrollRange && verticalOffset == totalScrollRange) {
                //从未滚动到滚动结束
                EventManager.send(MainEvent.Switch_Home_Bottom_Icon, true);
            } else if (mAppBarVerticalOffset != verticalOffset && mAppBarVerticalOffset == totalScrollRange && verticalOffset < totalScrollRange) {
                //从滚动结束到滚动开始
                EventManager.send(MainEvent.Switch_Home_Bottom_Icon, false);
            }
            // Kept so the next callback can compare against it to detect those crossings.
            mAppBarVerticalOffset = verticalOffset;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void initLayout() {
        // The search bar sits under the status bar, and ll is pushed down by the status bar plus
        // 52dp.
        $(R.id.ll_search).paddingTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(10));
        $(R.id.ll).marginTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(52));
        $(R.id.iv_second_bg).image(Background_Url);
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        // Tab fragments are supplied later by setItems when a type "7" module arrives.
        mCommonFragmentStatePagerAdapter.setDestoryItem(true);
        f(R.id.vp, LockableViewPager.class).setAdapter(mCommonFragmentStatePagerAdapter);
        // Keeps up to two pages on each side of the current tab alive, as ViewPager defines this
        // limit.
        f(R.id.vp, LockableViewPager.class).setOffscreenPageLimit(2);
        // Only pull-to-refresh is used; it reloads the chambers and the module list through reset.
        f(R.id.arl, AppRefreshLayout.class).setEnableLoadMore(false);
        // With false, both search controls are hidden for a logged-in user whose AI view has not
        // been shown yet, and shown in every other case.
        updateSearchView(false);
        updateAiLogoShowStatus();
    }


    @Override
    public void initEvent() {
        $(R.id.iv_fast_operation).listener(HomePageFragment.this);
        $(R.id.rl_chamber).listener(HomePageFragment.this);
        $(R.id.tv_add_chamber).listener(HomePageFragment.this);
        $(R.id.hmjcv).listener(HomePageFragment.this);
        $(R.id.tv_search).listener(HomePageFragment.this);
        $(R.id.iv_ai_search).listener(HomePageFragment.this);
        $(R.id.iv_release).listener(HomePageFragment.this);
        f(R.id.arl, AppRefreshLayout.class).setRefeshListener(mSimpleRefreshListener);
        f(R.id.abl_layout, AppBarLayout.class).addOnOffsetChangedListener(mOffsetChangedListener);
        // Posting runs this after a layout pass, by which time CoordinatorLayout has resolved the
        // app bar's Behavior; reading it earlier can yield null.
        f(R.id.abl_layout, AppBarLayout.class).post(new Runnable() {
            @Override
            public void run() {
                // The fragment's view may already be gone when the posted runnable runs.
                if (f(R.id.abl_layout, AppBarLayout.class) == null)
                    return;
                AppBarLayout appBarLayout = f(R.id.abl_layout, AppBarLayout.class);
                CoordinatorLayout.LayoutParams params
                        = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                // Returning true lets a drag that starts on the app bar move it, whatever state
                // the scrolling content is in.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        //让AppBarLayout永远都能下拉
                        return true;
                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        // Starting with an empty list lets onClick read its size before the first chamber response
        // arrives.
        mMyJoinedChambers = new ArrayList<>();
        isHomeVisible = true;
        // Issues the first chamber and module-list requests; their results come back through
        // onBind.
        reset();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class handles the event first; each branch below matches one event type.
        super.onEvent(event);
        if (event.isIt(HomeEvent.Hide_My_Joined_Chamber_View)) {
            $(R.id.hmjcv).visible(false);
            // updateToolbar ignores an unchanged offset, so passing the offset plus one forces the
            // alpha and border to be recomputed after the overlay made the search layout opaque.
            // For example, at offset 10 it is called with 11. Above the gradient height the
            // toolbar is already fully opaque, so no call is needed.
            if (mAppBarToolbarVerticalOffset < mToolbarGradientHeight) {
                updateToolbar(mAppBarToolbarVerticalOffset + 1);
            }
        } else if (event.isIt(HomeEvent.Home_To_Top)) {
            f(R.id.abl_layout, AppBarLayout.class).setExpanded(true);
            // The event carries the current tab fragment's hashCode as its data.
            EventManager.send(HomeEvent.Scroll_To_Top, mCommonFragmentStatePagerAdapter.getCurrentFragment().hashCode());
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(event) || event.isIt(MyEvent.Change_Account)) {
            // On login or account switch, the chamber row is refreshed and the AI view is added if
            // its shown flag is still false.
            changeAccountRefresh();
            updateSearchView(false);
            addAiViewAndStartTyping();
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            changeAccountRefresh();
            // removeHomeAiView marks the AI view finished; the flag is cleared again after it, so
            // typing can run after the next login.
            removeHomeAiView();
            // Clearing the shown flag lets addHomeAiView insert the AI view again after the next
            // login.
            MMKVManager.put(CommonHomeKey.Is_Ai_Has_Show, false);
            updateSearchView(true);
            isAiViewShowFinish = false;
        } else if (event.isIt(MainEvent.Aigc_Assistant_Switch)) {
            updateAiLogoShowStatus();
        } else if (event.isIt(NewYearLikeEvent.Like_Event)) {
            //不处理
        } else if (event.isIt(HomeEvent.Ai_Typing_Finish_Event)) {
            // The AI view stays on screen for three seconds after typing ends before it is
            // removed.
            hideAiView();
        } else if (event.isIt(HomeEvent.Is_In_Home_Fragment_Event)) {
            // The event data must be a Boolean; it says whether the home tab is now the one on
            // screen.
            isHomeVisible = (boolean) event.getData();
            if (!isHomeVisible) {
                stopTyping();
            } else {
                startTyping();
            }
        } else if (event.isIt(HomeEvent.Ai_View_On_Close_Event)) {
            removeHomeAiView();
            // Marking it shown stops addHomeAiView from inserting it again until a logout clears
            // the flag.
            MMKVManager.put(CommonHomeKey.Is_Ai_Has_Show, true);
            updateSearchView(true);
        }


    }

    private void stopTyping() {
        // Once the AI view has finished, typing is never stopped again, since it will not restart.
        if (homeAiView != null && !isAiViewShowFinish) {
            homeAiView.stopTyping();
        }
    }

    private void startTyping() {
        if (homeAiView == null)
            return;
        // Typing needs all three: the AI view has not finished, the home tab is on screen, and a
        // user is logged in.
        if (!isAiViewShowFinish && isHomeVisible && UserInfoManager.isLogin()) {
            homeAiView.startTyping();
        }
    }

    private void addHomeAiView() {
        // The MMKV flag means the AI view has been shown before, so it is inserted at most once
        // until a logout or close resets the flag.
        if (MMKVManager.get(CommonHomeKey.Is_Ai_Has_Show, false)) {//存在不添加
            return;
        }

        if (!UserInfoManager.isLogin()) {//未登录
            return;
        }
        homeAiView = new HomeAiView(getContext());
        // Index 0 puts it above every module view in ll.
        $(R.id.ll).addView(homeAiView, 0);
        // The flag is stored as soon as the view is added, not when typing ends, so a restart
        // after this point will not show it again.
        MMKVManager.put(CommonHomeKey.Is_Ai_Has_Show, true);
    }

    private void addAiViewAndStartTyping() {
        if (!UserInfoManager.isLogin())
            return;
        // addHomeAiView can still decline because of the shown flag, in which case startTyping
        // returns at once on the null view.
        if (homeAiView == null) {
            addHomeAiView();
        }
        startTyping();
    }

    private void hideAiView() {
        // Removal runs on the base class handler after 3000 ms and then shows the search controls
        // in place of the AI view.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                removeHomeAiView();
                updateSearchView(true);
            }
        }, 3000);
    }


    private void removeHomeAiView() {
        if (homeAiView == null)
            return;
        // A 300 ms LayoutTransition animates the removal. It stays set on ll, so later child
        // changes there are animated too.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(300);
        f(R.id.ll, LinearLayout.class).setLayoutTransition(layoutTransition);
        $(R.id.ll).removeChild(homeAiView);
        homeAiView = null;
        isAiViewShowFinish = true;
    }


    private void updateToolbar(int verticalOffset) {
        // Skips the update when the offset is unchanged or when both the old and new offsets
        // exceed the gradient height, since the toolbar is already fully opaque then.
        if (mAppBarToolbarVerticalOffset != verticalOffset && (!(verticalOffset > mToolbarGradientHeight) || !(mAppBarToolbarVerticalOffset > mToolbarGradientHeight))) {
            mAppBarToolbarVerticalOffset = verticalOffset;
            float alpha;
            if (verticalOffset > mToolbarGradientHeight) {
                alpha = 255;
            } else {
                // The alpha grows linearly up to the gradient height. At 3x density that height is
                // 144 px, so an offset of 72 gives 127.5, cast to 127 below, and an offset of 144
                // gives exactly 255.
                alpha = (255 * verticalOffset) / (float) mToolbarGradientHeight;
            }

            // Only a fully opaque toolbar makes the search layout opaque and swaps the search box
            // border to the other stroke drawable.
            updateSearchLayout(255 == alpha);
            int mAlpha = Color.argb(((int) alpha), 255, 255, 255);
            $(R.id.tb_head_search).getView().setBackgroundColor(mAlpha);
            $(R.id.ll_search_input).getView().setBackground(ResUtils.getDrawable((255 == alpha) ? R.drawable.shape_18_stroke_3273f4 : R.drawable.shape_18_stroke_ffffff));

        }
    }

    private void updateAiViewStatus(int totalScrollRange) {
        // The argument is the absolute app bar offset. With no AI view the threshold is 0, so any
        // collapse counts as hiding it; otherwise typing stops once the offset exceeds the view's
        // measured height.
        if (totalScrollRange > ((homeAiView != null) ? homeAiView.getMeasuredHeight() : 0)) {
            if (isAiViewVisible) {
                isAiViewVisible = false;
                LogUtils.d(getTag(), "小云--不可见");
                stopTyping();
            }
        } else {
            if (!isAiViewVisible) {
                isAiViewVisible = true;
                LogUtils.d(getTag(), "小云--可见");
                startTyping();
            }
        }
    }

    private void changeAccountRefresh() {

        // Service accounts never show the chamber entries and get the platform icon instead.
        if (MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
            $(R.id.rl_chamber).visible(false);
            $(R.id.tv_add_chamber).visible(false);
            $(R.id.iv_platform).visible(true);
        } else {
            if (UserInfoManager.isLogin()) {
                ChamberPresenter chamberPresenter = $(ChamberPresenter.class);
                // The result arrives in onBind as Get_My_Joined_Chamber and is passed on to
                // updateChamber.
                chamberPresenter.myJoindChamber();
            } else {
                // A null list shows the add-chamber entry.
                updateChamber(null);
            }
            $(R.id.iv_platform).visible(false);
        }
    }

    private void reset() {
        // The chamber row is refreshed before the module list is requested. The module-list answer
        // is handled in onBind under Get_Module_Version_List.
        changeAccountRefresh();
        $(HomePresenter.class).getModuleVersionList();
    }

    private void updateAiLogoShowStatus() {
        // The assistant switch is read from MMKV with false as the default; only a true value
        // changes the icon.
        boolean show = MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false);
        if (show)
            $(R.id.iv_ai_search).image(R.drawable.common_ic_ai);
    }


    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The visible time in milliseconds since onStart is sent as an exposure log.
        long duration = System.currentTimeMillis() - startTime;
        HomeLogUtils.sendHomePageFragmentExposureLog(this, duration);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean getUserVisibleHint() {
        boolean userVisibleHint = super.getUserVisibleHint();
        // Each call that finds the fragment not visible cancels the like animation if its view
        // exists; the visibility value itself is returned unchanged.
        if (userVisibleHint == false) {//当不可见时执行
            if (f(R.id.nylv, NewYearLikeView.class) != null) {
                f(R.id.nylv, NewYearLikeView.class).cancelAnimator();
            }
        }
        return userVisibleHint;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_fast_operation == id) {
            // Both the fast-operation and release buttons open the same dialog after login; the
            // log argument, 2 here and 1 for release, tells them apart.
            LoginUtils.goLoginPage(getContext(), isSuccess -> {
                $(HomeFastOperationDialog.class).setOnSupplyDemandListener(mOnPublishListener).show();
                HomeLogUtils.sendT122ClickLog(2);
            });
        } else if (R.id.rl_chamber == id) {//我加入的商会
            // With a single chamber the app switches to it directly. With any other count, an
            // overlay listing the chambers opens just below the search bar, and the search layout
            // is made opaque behind it.
            if (mMyJoinedChambers.size() == 1) {//只加入一个商会
                ChamberInfo chamberInfo = mMyJoinedChambers.get(0);
                EventManager.send(ChamberEvent.Switch_Chamber, chamberInfo);
                HomeLogUtils.sendT120ClickLog(2, chamberInfo.getCkey());
            } else {
                // The search bar's height is used as the top margin so the overlay starts just
                // under it.
                $(R.id.hmjcv).marginTopPx($(R.id.ll_search).height());
                f(R.id.hmjcv, HomeMyJoinedChamberView.class).setData(mMyJoinedChambers).setVisibility(View.VISIBLE);
                updateSearchLayout(true);
                HomeLogUtils.sendT120ClickLog(2, "");
            }
        } else if (R.id.tv_add_chamber == id) {//加入商会
            LoginUtils.goLoginPage(getActivity(), isSuccess -> {
                ChamberRouteUtils.goChamberOrganization(getActivity());
                HomeLogUtils.sendT120ClickLog(1, "");
            });
        } else if (R.id.hmjcv == id) {//我加入的商会层遮罩层
            // Clicking the overlay closes it and restores the toolbar in the same way as
            // Hide_My_Joined_Chamber_View.
            $(R.id.hmjcv).visible(false);
            if (mAppBarToolbarVerticalOffset < mToolbarGradientHeight) {
                updateToolbar(mAppBarToolbarVerticalOffset + 1);
            }
        } else if (R.id.tv_search == id) {//搜索按钮
            HomeRouteUtils.goHomeSearchActivityV2(getActivity());
        } else if (R.id.iv_ai_search == id) {
            // Once login succeeds, this button only sends a click log.
            LoginUtils.goLoginPage(getActivity(), isSuccess -> {
                HomeLogUtils.sendT237ClickLog();
            });

        } else if (R.id.iv_secretary == id) {
            LoginUtils.goLoginPage(getActivity(), isSuccess -> {
                QiYuServiceUtils.goOnLineService(getActivity());
                HomeLogUtils.sendT135ClickLog();
            });
        } else if (R.id.iv_release == id) {
            LoginUtils.goLoginPage(getActivity(), isSuccess -> {
                $(HomeFastOperationDialog.class).setOnSupplyDemandListener(mOnPublishListener).show();
                HomeLogUtils.sendT122ClickLog(1);
            });
        }

    }


    @Override
    public boolean onBind(String apiName, Object bind, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Results are matched by API name; every branch falls through to the base class's onBind,
        // whose return value is used.
        if ("Get_My_Joined_Chamber".equals(apiName)) {
            if (data instanceof ArrayList) {
                // The joined-chamber list is replaced as a whole by the response.
                mMyJoinedChambers = (ArrayList) data;
                updateChamber(mMyJoinedChambers);
            }
        } else if ("Get_Module_Version_List".equals(apiName)) {
            // The refresh indicator is stopped on every module-list response, even one whose data
            // is not the expected type.
            $(R.id.arl).finishRefresh();
            if (data instanceof HomeModuleVersionInfo) {
                HomeModuleVersionInfo homeModuleVersionInfo = (HomeModuleVersionInfo) data;
                String content = homeModuleVersionInfo.getContent();
                // A rebuild runs when the content is non-empty and differs from the stored copy.
                // For example, stored "A" and received "B" rebuilds and stores "B", while "A"
                // again with children present only refreshes. The AI view is also a child of ll
                // and counts in the empty check below.
                if (!TextUtils.isEmpty(content) && !content.equals(MMKVManager.getString(CommonHomeKey.Module_Version_Area))) {//有改动刷新改动模块
                    //删除第一次版本的
                    removeModule();
                    MMKVManager.put(CommonHomeKey.Module_Version_Area, content);
                    setModule(GsonUtils.creatArray(content, HomeModuleVersionInfo.class));
                } else if (f(R.id.ll, LinearLayout.class).getChildCount() == 0) {//没添加过，添加模块
                    //删除第一次版本的
                    removeModule();
                    MMKVManager.put(CommonHomeKey.Module_Version_Area, content);
                    setModule(GsonUtils.creatArray(content, HomeModuleVersionInfo.class));
                } else {//模块未改动，刷新子模块数据
                    // With the layout unchanged, existing views are kept and only their data is
                    // requested again.
                    refreshModule(GsonUtils.creatArray(content, HomeModuleVersionInfo.class));
                }
            }
        } else if ("Get_Home_Supply_Demand_List".equals(apiName)) {
            if (data instanceof HomeSupplyDemandModuleInfo) {
                List<HomeSupplyDemandModuleInfo> list = ((HomeSupplyDemandModuleInfo) data).getList();
                // An empty list leaves the module hidden. A view that removeModule cleared ignores
                // the result.
                if (!list.isEmpty()) {
                    if (mSupplyDemandView != null) {
                        mSupplyDemandView.initList(list);
                        mSupplyDemandView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if ("Get_Home_Business_School_List".equals(apiName)) {
            if (data instanceof List) {
                // This response is cast to a list here without being shown.
                List list = (List) data;
            }
        } else if ("Get_Home_Mall_List".equals(apiName)) {
            if (data instanceof HomeMallInfo) {
                List<HomeMallInfo> list = ((HomeMallInfo) data).getList();
                if (!list.isEmpty()) {
                    if (mMallView != null) {
                        mMallView.initList(list);
                        mMallView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (HomeApis.Get_Social_Organization_List.equals(apiName)) {
            if (data instanceof HomeSocialOrganizationModuleInfo) {
                List<HomeSocialOrganizationModuleInfo> list = ((HomeSocialOrganizationModuleInfo) data).getList();
                if (!list.isEmpty()) {
                    if (mSocialOrganizationView != null) {
                        mSocialOrganizationView.initList(list);
                        mSocialOrganizationView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (HomeApis.Get_Interpersonal_List.equals(apiName)) {
            if (data instanceof HomeInterpersonalModuleInfo) {
                List<HomeInterpersonalModuleInfo> list = ((HomeInterpersonalModuleInfo) data).getList();
                if (!list.isEmpty()) {
                    if (mInterpersonalView != null) {
                        mInterpersonalView.initList(list);
                        mInterpersonalView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (HomeApis.Get_Activity_Live_List.equals(apiName)) {
            // Activity results arrive as a plain list rather than a wrapper bean.
            if (data instanceof List) {
                List list = (List) data;
                if (!list.isEmpty()) {
                    if (mActivityLiveView != null) {
                        mActivityLiveView.initList(list);
                        mActivityLiveView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (HomeApis.Get_Home_Mall_Banner_List.equals(apiName)) {
            if (data instanceof List) {
                List list = (List) data;
                // Either the banner response or the mall list response makes the mall view
                // visible.
                if (!list.isEmpty()) {
                    if (mMallView != null) {
                        mMallView.initBanner(list);
                        mMallView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        return super.onBind(apiName, bind, info, data, extra, success);
    }

    private void removeModule() {
        // Every child of ll is removed. Clearing the fields makes late responses be dropped and
        // makes getHomeKingKongFunctionView build a fresh view.
        $(R.id.ll).removeAll();
        mHomeKingKongFunctionView = null;
        mHomeBannerView = null;
        mActivityLiveView = null;
        mMallView = null;
        mSocialOrganizationView = null;
        mInterpersonalView = null;
        mSupplyDemandView = null;
    }

    private void refreshModule(List<HomeModuleVersionInfo> homeModuleVersionInfos) {
        // Each entry's content is itself a JSON array whose first element holds the module
        // settings, read through getModule. Types "1", "7", "8" and "9" have no branch here and
        // are left as built.
        for (HomeModuleVersionInfo info : homeModuleVersionInfos) {
            String content = info.getContent();
            String type = info.getType();
            if ("2".equals(type)) {//兴趣
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                if (mInterpersonalView != null) {
                    // Unlike setModule, the contact ids come from the parsed inner settings rather
                    // than from the outer entry.
                    getInterpersonalList(homeModuleVersionInfo.getSelectedContact());
                }
            } else if ("3".equals(type)) {//活动
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                if (mActivityLiveView != null) {
                    getActivityLiveList(homeModuleVersionInfo.getContentCountLimit(), homeModuleVersionInfo.isEndedHidden());
                }
            } else if ("4".equals(type)) {//供需
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                if (mSupplyDemandView != null) {
                    // Asks for page 1 with 3 items, passing the hide-ended and hot-demand
                    // settings.
                    $(HomePresenter.class).getSupplyDemandList(1, 3, homeModuleVersionInfo.isEndedHidden(), homeModuleVersionInfo.isHotDemand());
                }
            } else if ("5".equals(type)) {//商学院
                // The parsed settings are not checked here; the list is requested whatever they
                // hold.
                getModule(content);

                $(HomePresenter.class).getBusinessSchoolList();
            } else if ("6".equals(type)) {//商城
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                if (mMallView != null) {
                    getMallList();
                }
            } else if ("10".equals(type)) {//社群
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                if (mSocialOrganizationView != null) {
                    getSocialOrganizationList(homeModuleVersionInfo.getSelectedContact());
                }
            }
        }

    }

    private void setModule(List<HomeModuleVersionInfo> resultInfo) {

        // Runs before the empty check, so an empty module list still adds the AI view and starts
        // typing.
        addAiViewAndStartTyping();
        if (resultInfo == null || resultInfo.isEmpty()) {
            return;
        }

        // Views are appended to ll in list order, so the server's order becomes the on-screen
        // order. Most modules start GONE and become visible only when onBind receives non-empty
        // data.
        for (HomeModuleVersionInfo info : resultInfo) {
            String content = info.getContent();
            String type = info.getType();
            if ("1".equals(type)) {//金刚位
                List<HomeKingKongInfo> list = GsonUtils.creatArray(content, HomeKingKongInfo.class);
                if (list.isEmpty())
                    continue;

                getHomeKingKongFunctionView();
                // A type "8" entry can later add the function ad to this same view.
                mHomeKingKongFunctionView.initList(list);
            } else if ("2".equals(type)) {//兴趣
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                mInterpersonalView = new HomeInterpersonalViewV2(getActivity());
                // The title view is looked up by id inside the module view; setModuleTitle returns
                // early on null.
                setModuleTitle(homeModuleVersionInfo, mInterpersonalView.findViewById(R.id.htv_interpersonal));
                mInterpersonalView.setVisibility(View.GONE);
                $(R.id.ll).addView(mInterpersonalView);
                // The contact ids come from the outer entry, not from the parsed settings.
                getInterpersonalList(info.getSelectedContact());
            } else if ("3".equals(type)) {//活动
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                mActivityLiveView = new HomeActivityLiveView(getActivity());
                setModuleTitle(homeModuleVersionInfo, mActivityLiveView.findViewById(R.id.htv_activity_live));
                mActivityLiveView.setVisibility(View.GONE);
                $(R.id.ll).addView(mActivityLiveView);
                getActivityLiveList(homeModuleVersionInfo.getContentCountLimit(), homeModuleVersionInfo.isEndedHidden());
            } else if ("4".equals(type)) {//供需
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                mSupplyDemandView = new HomeSupplyDemandViewV2(getActivity());
                setModuleTitle(homeModuleVersionInfo, mSupplyDemandView.findViewById(R.id.htv_supply_demand));
                mSupplyDemandView.setVisibility(View.GONE);
                $(R.id.ll).addView(mSupplyDemandView);
                $(HomePresenter.class).getSupplyDemandList(1, 3, homeModuleVersionInfo.isEndedHidden(), homeModuleVersionInfo.isHotDemand());
            } else if ("5".equals(type)) {//商学院
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                $(HomePresenter.class).getBusinessSchoolList();
            } else if ("6".equals(type)) {//商城
                HomeModuleVersionInfo homeModuleVersionInfo = getModule(content);
                if (homeModuleVersionInfo == null)
                    continue;

                mMallView = new HomeMallViewV2(getActivity());
                // The mall view is passed itself because it provides its own title setters.
                setModuleTitle(homeModuleVersionInfo, mMallView);
                mMallView.setVisibility(View.GONE);
                $(R.id.ll).addView(mMallView);
                getMallList();
            } else if ("7".equals(type)) {//分类Tab
                List<HomeTabInfoV2> list = GsonUtils.creatArray(content, HomeTabInfoV2.class);
                if (list.isEmpty())
                    continue;

                // Replaces the pager's pages; createFragment drops tabs whose status is not "1",
                // matching the titles built in initIndicator.
                mCommonFragmentStatePagerAdapter.setItems(true, createFragment(list));
                initIndicator(list);
            } else if ("8".equals(type)) {//运营位广告
                List<HomeFunctionInfo> list = GsonUtils.creatArray(content, HomeFunctionInfo.class);
                if (list.isEmpty())
                    continue;

                // Only the first entry is used as the function ad.
                HomeFunctionInfo homeFunctionInfo = list.get(0);
                if (homeFunctionInfo == null)
                    continue;

                getHomeKingKongFunctionView();
                mHomeKingKongFunctionView.initFunction(homeFunctionInfo);
            } else if ("9".equals(type)) {//横向轮播动态位
                List<HomeBannerInfoV2> list = GsonUtils.creatArray(content, HomeBannerInfoV2.class);
                if (list.isEmpty())
                    continue;

                mHomeBannerView = new HomeBannerView(getActivity());
                // The banner view is shown at once, without waiting for a response, using the
                // entry's banner time.
                mHomeBannerView.initList(list, info.getBannerTime());
                $(R.id.ll).addView(mHomeBannerView);
            } else if ("10".equals(type)) {//社群
                // Unlike the other list modules, no settings are parsed and no title is set; the
                // contact ids come from the outer entry.
                mSocialOrganizationView = new HomeSocialOrganizationView(getActivity());
                mSocialOrganizationView.setVisibility(View.GONE);
                $(R.id.ll).addView(mSocialOrganizationView);
                getSocialOrganizationList(info.getSelectedContact());
            }


        }
    }

    private void getHomeKingKongFunctionView() {
        // Created once and appended at the point where the first type "1" or "8" entry appears;
        // later entries reuse it.
        if (mHomeKingKongFunctionView == null) {
            mHomeKingKongFunctionView = new HomeKingKongFunctionView(getActivity());
            $(R.id.ll).addView(mHomeKingKongFunctionView);
        }
    }

    /**
     * Title and subtitle are set only when not hidden. The view is hidden only when title,
     * subtitle and the right button are all off; for example, both hidden with no button gives
     * GONE. The mall view reads isShowAllButton, while the title view reads isShowMoreButton.
     */
    private void setModuleTitle(HomeModuleVersionInfo module, View view) {
        if (view == null)
            return;
        if (view instanceof HomeMallViewV2) {
            HomeMallViewV2 mallViewV2 = (HomeMallViewV2) view;
            boolean isLe = !module.isTitleHidden();
            if (isLe)
                mallViewV2.setName(module.getTitle());
            boolean isR = !module.isSubtitleHidden();
            if (isR)
                mallViewV2.setContent(module.getSubtitle());
            boolean isShowAllButton = module.isShowAllButton();
            mallViewV2.showRight(isShowAllButton);
            mallViewV2.setVisibility((isLe || isR || isShowAllButton) ? View.VISIBLE : View.GONE);
        } else if (view instanceof HomeTitleView) {
            HomeTitleView homeTitleView = (HomeTitleView) view;
            boolean isLe = !module.isTitleHidden();
            if (isLe)
                homeTitleView.setName(module.getTitle());
            boolean isR = !module.isSubtitleHidden();
            if (isR)
                homeTitleView.setContent(module.getSubtitle());
            boolean isShowAllButton = module.isShowMoreButton();
            homeTitleView.showRight(isShowAllButton);
            homeTitleView.setVisibility((isLe || isR || isShowAllButton) ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    private HomeModuleVersionInfo getModule(String content) {
        // Returns null for an empty array, and callers skip the module in that case.
        List<HomeModuleVersionInfo> list = GsonUtils.creatArray(content, HomeModuleVersionInfo.class);
        if (list.isEmpty())
            return null;

        HomeModuleVersionInfo homeModuleVersionInfo = list.get(0);
        return homeModuleVersionInfo;
    }

    private void getSocialOrganizationList(@Nullable String ids) {
        // Empty or null ids become an empty string. Requests page 1 with 12 items.
        ids = TextUtils.isEmpty(ids) ? "" : ids;
        HomePresenter homePresenter = $(HomePresenter.class);
        homePresenter.getSocialOrganizationList(1, 12, ids);
    }

    private void getInterpersonalList(@Nullable String ids) {
        // Same id handling as the social-organization request, but asks for page 1 with 2 items.
        ids = TextUtils.isEmpty(ids) ? "" : ids;
        HomePresenter homePresenter = $(HomePresenter.class);
        homePresenter.getInterpersonalList(1, 2, ids);
    }

    private void getActivityLiveList(int contentCountLimit, boolean endedHidden) {
        // Hiding ended activities is sent as the string "1", and showing them as "0".
        String isShow = endedHidden ? "1" : "0";
        HomePresenter homePresenter = $(HomePresenter.class);
        homePresenter.getActivityLiveList(contentCountLimit, isShow);
    }

    private void getMallList() {
        HomePresenter homePresenter = $(HomePresenter.class);
        // Two requests are issued, the banner (page 1, 5 items) and the list (page 1, 2 items);
        // both answer through onBind.
        homePresenter.getMallBannerList(1, 5);
        homePresenter.getMallList(1, 2);
    }

    private void initIndicator(List<HomeTabInfoV2> list) {
        List<String> titleInfos = new ArrayList<>();
        int index = 0;
        for (HomeTabInfoV2 info : list) {
            // Titles are taken only from tabs whose status is "1". The selected index counts only
            // those tabs as well, matching createFragment, which also drops tabs that are not "1".
            if ("1".equals(info.getStatus())) {
                titleInfos.add(info.getTabName());
                if ("1".equals(info.getSelected())) {
                    index = titleInfos.size() - 1;
                }
            }
        }
        // On the first load the tab marked selected wins. For statuses [1, 0, 1] with the third
        // one selected, the index is 1. After a pull-to-refresh the pager's current item is kept.
        index = mIsFirstRefresh ? index : f(R.id.vp, LockableViewPager.class).getCurrentItem();

        HomeNavigator navigator = new HomeNavigator(getActivity(), titleInfos, new HomeMagicIndicatorInfo(R.color.text_1, ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1, R.color.black_00000000, R.color.black_00000000));
        // A tab click makes the search layout opaque, switches the page, collapses the app bar and
        // logs the tab's id and name.
        navigator.setOnItemChangeListener(position -> {
            updateSearchLayout(true);
            f(R.id.vp, LockableViewPager.class).setCurrentItem(position);
            f(R.id.abl_layout, AppBarLayout.class).setExpanded(false);
            HomeLogUtils.sendT018ClickLog(list.get(position).getId(), list.get(position).getTabName());//Tab事件
        });
        navigator.setAdjustMode(false);
        f(R.id.mcId_tab, MagicIndicator.class).setNavigator(navigator);
        // Binding syncs the indicator with pager swipes; the index is then applied to both so they
        // start on the same tab.
        ViewPagerHelper.bind(f(R.id.mcId_tab, MagicIndicator.class), f(R.id.vp, LockableViewPager.class));
        f(R.id.mcId_tab, MagicIndicator.class).onPageSelected(index);
        f(R.id.vp, LockableViewPager.class).setCurrentItem(index);
    }

    private List<Fragment> createFragment(List<HomeTabInfoV2> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (HomeTabInfoV2 info : list) {
            String tarType = info.getTarType();
            String id = info.getTarId();
            String status = info.getStatus();

            // Only tabs with status "1" get a fragment. The specific target types are checked
            // before the catch-all branch, which takes any other non-null target type; a null
            // target type gets no fragment.
            if ("-2".equals(tarType) && "1".equals(status)) {//推荐
                HomeRecommendFragmentV3 fragment = new HomeRecommendFragmentV3();
                Bundle bundle = new Bundle();
                bundle.putString(HomeIntent.Id, id);
                bundle.putString(HomeIntent.Tar_Type, info.getTarType());
                bundle.putString(HomeIntent.Tab_Name, info.getTabName());
                bundle.putString(HomeIntent.Extend, info.getExtend());
                fragment.setArguments(bundle);
                // Every tab fragment reports its scroll state to the same listener, which drives
                // the publish button animation.
                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragments.add(fragment);
            } else if ("6".equals(tarType) && "1".equals(status)) {//视频
                HomeVideoListFragment fragment = new HomeVideoListFragment();
                Bundle bundle = new Bundle();
                bundle.putString(HomeIntent.Id, id);
                bundle.putString(HomeIntent.Tar_Type, info.getTarType());
                bundle.putString(HomeIntent.Tab_Name, info.getTabName());
                bundle.putString(HomeIntent.Extend, info.getExtend());
                fragment.setArguments(bundle);
                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragments.add(fragment);
            } else if (("7".equals(tarType) || "2".equals(tarType) || "8".equals(tarType)) && "1".equals(status)) {//动态
                HomeDynamicFragment fragment = new HomeDynamicFragment();
                Bundle bundle = new Bundle();
                bundle.putString(HomeIntent.Id, id);
                bundle.putString(HomeIntent.Tar_Type, info.getTarType());
                bundle.putString(HomeIntent.Tab_Name, info.getTabName());
                bundle.putString(HomeIntent.Extend, info.getExtend());
                fragment.setArguments(bundle);
                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragments.add(fragment);
            } else if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(tarType) && "1".equals(status)) {//Tab
                HomeTabFragment fragment = new HomeTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString(HomeIntent.Id, id);
                bundle.putString(HomeIntent.Tar_Type, info.getTarType());
                bundle.putString(HomeIntent.Tab_Name, info.getTabName());
                bundle.putString(HomeIntent.Extend, info.getExtend());
                fragment.setArguments(bundle);
                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragments.add(fragment);
            }
        }

        return fragments;
    }

    private void updateSearchLayout(boolean mAlpha) {
        // True gives the primary background; false makes it transparent.
        $(R.id.ll_search).bgColor(ResUtils.getColor(mAlpha ? R.color.bg_primary : R.color.black_00000000));
    }

    private void updateSearchView(boolean isShow) {
        if (isShow) {
            $(R.id.iv_fast_operation).visible(true);
            $(R.id.ll_search_input).visible(true);
        } else {
            // Both controls use the same rule: hidden only when a user is logged in and the AI
            // view has not been shown yet, since the AI view takes their place.
            $(R.id.iv_fast_operation).visible(MMKVManager.get(CommonHomeKey.Is_Ai_Has_Show, false) || !UserInfoManager.isLogin());
            $(R.id.ll_search_input).visible(!MMKVManager.get(CommonHomeKey.Is_Ai_Has_Show, false) && UserInfoManager.isLogin() ? false : true);
        }
    }

    private void updateChamber(List<ChamberInfo> list) {
        // Null and empty lists both show only the add-chamber entry.
        if (list == null || list.size() == 0) {
            $(R.id.rl_chamber).visible(false);
            $(R.id.tv_add_chamber).visible(true);
        } else {
            $(R.id.rl_chamber).visible(true);
            $(R.id.tv_add_chamber).visible(false);

            // Logos are placed in reverse list order, so with three or more the first chamber goes
            // to iv_guest3. With two they fill iv_guest2 and iv_guest, and with one only iv_guest.
            if (list.size() >= 3) {
                $(R.id.iv_guest).visible(true).image(list.get(2).getSystemLogo());
                $(R.id.iv_guest2).visible(true).image(list.get(1).getSystemLogo());
                $(R.id.iv_guest3).visible(true).image(list.get(0).getSystemLogo());
            }

            if (list.size() == 2) {
                $(R.id.iv_guest2).visible(true).image(list.get(0).getSystemLogo());
                $(R.id.iv_guest).visible(true).image(list.get(1).getSystemLogo());
            }

            if (list.size() == 1) {
                $(R.id.iv_guest).visible(true).image(list.get(0).getSystemLogo());
            }
            // The count badge appears only for more than three chambers and is capped: 5 shows
            // "5", and 120 shows "99+".
            $(R.id.tv_message_num).visible(list.size() > 3 ? true : false).text(list.size() > 99 ? "99+" : String.valueOf(list.size()));
        }
    }

    private void showDialog(int tips) {
        // The right button leads to the join screen through mCustomBaseDialogListener; the left
        // button only dismisses.
        DialogUtils.show(getActivity(), tips, mCustomBaseDialogListener, null, R.string.cancel, R.string.common_to_join_chamber_association);

    }

    /**
     * 弹出动画
     */
    private void showPublishImage() {
        // Slides the publish button back to its rest position over 600 ms, after a 1200 ms delay
        // unless a hide animation has fully ended.
        ObjectAnimator animator = ObjectAnimator.ofFloat(f(R.id.iv_release, ImageView.class), "translationX", 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        if (!mAnimatorEnd) {
            animatorSet.setStartDelay(1200);
        }
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    /**
     * 收回动画
     */
    private void hidePublishImage() {
        // Cleared at the start so a show requested mid-hide waits the extra delay.
        mAnimatorEnd = false;
        // Slides the button 50dp along the x axis over 600 ms; the end callback then marks the
        // hide finished.
        ObjectAnimator animator = ObjectAnimator.ofFloat(f(R.id.iv_release, ImageView.class), "translationX", ResUtils.dpToPx(50));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    /**
     * 发布自定义
     */
    final private OnPublishListener mOnPublishListener = new OnPublishListener() {
        @Override
        public void OnSupplyDemandListener(boolean isLogin) {
            // A true argument routes to the publish screen; otherwise a dialog offers joining a
            // chamber association.
            if (isLogin) {
                SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getActivity());
            } else {
                showDialog(R.string.common_publish_supply_tips5);
            }
        }

        @Override
        public void OnGraphicDynamicsListener(boolean isLogin) {
            if (isLogin) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean isLogin) {
            if (isLogin) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), true, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }
    };

    final private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // The right button opens the apply screen with no extra argument.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }
    };

    final private OnScrollStateChangedListener mOnScrollStateChangedListener = new OnScrollStateChangedListener() {
        @Override
        public void onScrollStateChangedListener(int newState) {
            //RecyclerView.SCROLL_STATE_DRAGGING 1
            //RecyclerView.SCROLL_STATE_IDLE  0
            //RecyclerView.SCROLL_STATE_SETTLING   2
            if (newState == 0) {//静止没有滚动
                // Each idle state shows the button again.
                mRecycleViewScroll = false;
                showPublishImage();
            } else if ((2 == newState || 1 == newState) && !mRecycleViewScroll) {
                mRecycleViewScroll = true;
                hidePublishImage();
            }
        }
    };

}
