/*
 * Hosts a two-tab home screen, with topics at index 0 and live recommendations at index 1, in a
 * ViewPager that changes page only through tab taps. initLayout builds the nav bar, the tab strip
 * and the pages. The tab navigator is bound to the same ViewPager that initTabPage then fills.
 * Each page change sets the nav bar's search button, logs the tab, and stores and sends the skin
 * pattern. An Activity_Home_Tab_Change event, handled in onEvent, reapplies the skin for the page
 * now showing. Main-screen tab events select a sub-tab inside the live recommendation page.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.listener.OnMagicNavigatorListener;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.kd.functionwidget.viewpager.listener.OnTabPageChangeListener;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.utils.ActivityCacheUtils;
import net.vellarex.club.commonactivity.utils.ActivityEventUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

public class ActivityTabFragment extends BaseFragment<CommonHolder> {
    /**
     * These indices must match the order of pages given to the adapter in initTabPage.
     */
    public static final int Topic_Index = 0;
    public static final int Activity_Index = 1;

    /**
     * Kept as an instance instead of being added by class, so sendSkinPatternChangeEvent can read
     * its skin pattern directly.
     */
    public ActivityLiveRecommendFragment liveRecommendFragment;

    /** 导航栏点击事件 */
    private final SimpleOnNavBarItemClickListener mNavBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo viewInfo) {
            return true;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo viewInfo) {
            // Reached only from the topic tab, because onPageSelected hides this button on the
            // other page.
            ActivityRouteUtil.goActivityTopicSearch(getActivity());    //跳转到话题搜索页面
            return false;
        }
    };

    /** Tab点击事件 */
    private final OnMagicNavigatorListener mMagicNavigatorListener = (view, index) -> {
        return false;
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_tab;
    }

    @Override
    public void initLayout() {
        initNavBar();
        initTabLayout();
        initTabPage();

        initFirstShowTabPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, NavBarView.class)
                .setOnNavBarItemClickListener(mNavBarItemClickListener);

        $(MagicNavigator.class)
                .setOnMagicNavigatorListener(mMagicNavigatorListener);
        $(R.id.lvp_tab_page)
                .listener(new OnTabPageChangeListener($(MagicNavigator.class)) {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // The skin pattern is stored and sent before the nav bar and log updates
                        // for the new page.
                        sendSkinPatternChangeEvent(position);

                        //Tab页面激活时，根据tab来改变导航栏右侧按钮的显示
                        f(R.id.nbv_bar, NavBarView.class)
                                .getRight1NavBarItemView().setVisibility(position == Topic_Index ? View.VISIBLE : View.GONE);

                        // Example: position 1 logs status 2; any position other than 0 or 1 sends
                        // no log.
                        Integer tabStatus = null;//1：话题 2：直播
                        if (position == 0) {
                            tabStatus = 1;
                        } else if (1 == position) {
                            tabStatus = 2;
                        }
                        if (tabStatus != null) {
                            ActivityLogUtils.sendT272ClickLog(tabStatus);
                        }

                    }
                });
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {

        } else if (event.isIt(MainEvent.Select_Tab_Event)) {
            //主界面切换tab
            this.updateViewWhenMainSelectedTab(event);
        } else if(event.isIt(ActivityEvent.Activity_Home_Tab_Change)){
            //选中的tab变更，更新皮肤
            int curIndex = f(R.id.lvp_tab_page, ViewPager.class).getCurrentItem();
            ActivitySkinUtils.setSkinActivityTabFragment(this,$(MagicNavigator.class),curIndex);
        }
    }

    /*通过{ActivityIntents#Fragment_Not_Load_Main_Activity}来判定导航栏左侧按钮的显示*/
    private void initNavBar() {
        Bundle b = getArguments();
        // Missing arguments or a false flag hide the left button with INVISIBLE, which keeps its
        // space in the bar.
        boolean b1 = b != null && b.getBoolean(ActivityIntents.Fragment_Not_Load_Main_Activity);
        int left1NavBarVisibility = b1 == false ? View.INVISIBLE : View.VISIBLE;

        // Example: a 72 px status bar at 3x density gives 72 px top padding and a 72 + 132 = 204
        // px bar.
        int statusBarHeightPx = ResUtils.getStatusBarHeight();
        $(R.id.nbv_bar).paddingTopPx(statusBarHeightPx);
        $(R.id.nbv_bar).heightPx(statusBarHeightPx + ResUtils.dpToPx(44));
        /*根据参数决定是否显示左侧按钮*/
        f(R.id.nbv_bar, NavBarView.class)
                .getLeft1NavBarItemView().setVisibility(left1NavBarVisibility);
    }

    private void initTabLayout() {
        // Each call sets a pair of values, unselected first and selected second, as the background
        // call notes.
        $(MagicIndicatorInfo.class)
                .setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        $(MagicIndicatorInfo.class)
                .setTitle(R.color.black_EEEEEE, R.color.white, 14f, 18f);
        $(MagicIndicatorInfo.class)
                .setTitleBgRes(R.drawable.activity_shape_normal_activity_tab_bg, R.drawable.activity_shape_selected_activity_tab_bg);//未选中等背景设置
        $(MagicIndicatorInfo.class)
                .setTitlePadding(11, 0, 11, 0);
        // No indicator line is drawn; the selected tab shows only through its title style and
        // background.
        $(MagicIndicatorInfo.class)
                .setIndicatorVisibility(View.GONE);

        // The navigator needs its pager, titles and style before setDefAdapter, and is attached to
        // the MagicIndicator last.
        $(MagicNavigator.class)
                .setViewPager(f(R.id.lvp_tab_page, ViewPager.class));
        $(MagicNavigator.class)
                .setTitles(ResUtils.getStringArray(R.array.activity_live_tab_titles));
        $(MagicNavigator.class)
                .setMagicIndicatorInfo($(MagicIndicatorInfo.class));
        $(MagicNavigator.class)
                .setDefAdapter();

        f(R.id.mi_tab, MagicIndicator.class)
                .setNavigator($(MagicNavigator.class));

    }

    private void initTabPage() {
        /*添加所有Tab对应的Fragment页面*/

        liveRecommendFragment = new ActivityLiveRecommendFragment();

        // The first page is given by class and the second as the kept instance; this order defines
        // Topic_Index and Activity_Index.
        $(CommonFragmentStatePagerAdapter.class)
                .setItems(true
                        , ActivityTopicFragment.class
                        , liveRecommendFragment);
        $(CommonFragmentStatePagerAdapter.class)
                .setDestoryItem(true);
        // With only two pages, a limit of 1 keeps the unselected page alive next to the current
        // one.
        $(R.id.lvp_tab_page)
                .offscreenPageLimit(1);
        $(R.id.lvp_tab_page)
                .adapter($(CommonFragmentStatePagerAdapter.class));

        // Swiping is off, so pages change only through tab taps that the navigator forwards to the
        // pager.
        f(R.id.lvp_tab_page, LockableViewPager.class)
                .setScrollEnabled(false);//不允许viewpager滑动，只允许点击切换
    }

    /**
     * 读取初始显示的tab参数
     */
    private void initFirstShowTabPage() {
        if (getArguments() == null) {
            return;
        }
        Bundle b = getArguments();
        b.getString(ActivityIntents.Index);
    }

    /**
     * 根据选中的tab保存并发送皮肤样式
     */
    private void sendSkinPatternChangeEvent(int position) {
        // The topic tab always uses pattern 0; only the live page supplies its own pattern.
        int skinPattern = 0;
        if (position == Activity_Index) {
            skinPattern = liveRecommendFragment.getCurrentSkinPattern();
        }

        // The pattern is cached first and then sent, so the cache already holds the new value when
        // the event goes out.
        ActivityCacheUtils.setActivityHomeTabSkinPattern(skinPattern);

        ActivityEventUtils.sendActivityHomeTabChangeEvent(skinPattern);
    }

    /**
     * 当主页面选择
     * {@link MainEvent#Select_Tab_Event}
     */
    private void updateViewWhenMainSelectedTab(IEvent event) {
        String type = null;
        // Event data that is not a String is ignored.
        if (event.getData() instanceof String) {
            type = (String) event.getData();
        }
        if (type == null) {
            return;
        }
        // Both types open the same "Activity_Hot" sub-tab. The cast holds because index 1 of the
        // adapter is the ActivityLiveRecommendFragment instance.
        if ("Activity".equals(type)
                || "Activity_Hot".equals(type)) {
            ((ActivityLiveRecommendFragment) $(CommonFragmentStatePagerAdapter.class).getItem(Activity_Index)).
                    setCurrentTab("Activity_Hot");
        }
    }

}
