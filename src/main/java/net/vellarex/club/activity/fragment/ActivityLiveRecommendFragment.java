/*
 * Hosts a four-page pager (live playback, followed live playback, hot activities, recommended
 * activities) under a MagicIndicator tab strip. initLayout resolves the live provider first,
 * because both the page list and the tab-click guard call it, and then builds the tabs and pages.
 * Tab clicks pass through mMagicNavigatorListener: it asks for login on pages outside the two live
 * pages and the hot page, and for privacy consent on the first live page. Each page change
 * recomputes a skin pattern (1 for the first two pages, 0 for the others), caches it and
 * broadcasts it. Events re-enable swiping after logout and jump straight back to the first page.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.UUID;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.listener.OnMagicNavigatorListener;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.kd.functionwidget.viewpager.listener.OnTabPageChangeListener;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.utils.ActivityCacheUtils;
import net.vellarex.club.commonactivity.utils.ActivityEventUtils;
import net.vellarex.club.commonlive.event.LiveEvents;
import net.vellarex.club.commonlive.provider.ILiveProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.dialog.StartDialog;
import net.vellarex.club.commonysh.utils.DeviceUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;

import org.greenrobot.eventbus.Subscribe;

public class ActivityLiveRecommendFragment extends BaseFragment<CommonHolder> {

    /**
     * Set to 2 in initTabPage, the position of ActivityTabHotFragment; setCurrentTab jumps to it
     * and getCurrentSkinPattern uses it as the boundary between the two skin patterns.
     */
    private int hotActivityTabIndex;
    private ILiveProvider mLiveProvider;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_live_recommend;
    }

    @Override
    public void initLayout() {
        // The provider must exist before initTabPage asks it for the two live pages.
        initProvider();
        initTabLayout();
        initTabPage();
    }

    @Override
    public void initEvent() {
        $(MagicNavigator.class).setOnMagicNavigatorListener(mMagicNavigatorListener);
        // The base listener is given the navigator, so super.onPageSelected keeps the tab strip on
        // the selected page before the skin is applied and the pattern event is sent.
        $(R.id.lvp_tab_page).listener(new OnTabPageChangeListener($(MagicNavigator.class)) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ActivitySkinUtils.setSkinActivityLiveRecommendFragment(ActivityLiveRecommendFragment.this, $(MagicNavigator.class));
                sendSkinPatternChangeEvent();
            }
        });
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Swiping is turned off in initTabPage and only turned back on by a logout event.
            f(R.id.lvp_tab_page, LockableViewPager.class).setScrollEnabled(true);
        } else if (event.isIt(LiveEvents.Skip_Live_Playback_Tab)) {
            // Smooth scrolling is off only for this jump, so the move to page 0 is not animated;
            // it is turned back on for later page changes.
            f(R.id.lvp_tab_page, LockableViewPager.class).setSmoothScroll(false);
            f(R.id.lvp_tab_page, LockableViewPager.class).setCurrentItem(0);
            f(R.id.lvp_tab_page, LockableViewPager.class).setSmoothScroll(true);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Tab点击时的隐私协议及登录校验
     */
    private OnMagicNavigatorListener mMagicNavigatorListener = (v, position) -> {
        // Returns true when it has sent the user to the login page or the consent dialog, and
        // false when the click needs no check.
        Fragment fragment = $(CommonFragmentStatePagerAdapter.class).getItem(position);
        boolean isLive = mLiveProvider.isLivePlaybackListFragment(fragment);
        boolean isFollow = mLiveProvider.isFollowLivePlaybackListFragment(fragment);
        boolean isKey = fragment instanceof ActivityTabHotFragment;
        // Login is required only on pages that are neither live page nor the hot page. With the
        // order in initTabPage that is position 3: isLive, isFollow and isKey are all false, so
        // isLogin is true, and a logged-out user is sent to login.
        boolean isLogin = !isLive && !isFollow && !isKey;

        if (isLogin && !UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(getActivity(), isSuccess -> {
                if (isKey) {
                    ((ActivityTabHotFragment) fragment).clearKeyWork();
                }
            });
            return true;
        }

        // The consent check covers only the first live playback page; the followed live page and
        // the hot page skip it.
        if (isLive && !SystemMMKV.isAgreeStart()) {
            showPrivacyPolicyDialog();
            return true;
        }
        return false;
    };

    private void initProvider() {
        // The provider is looked up by a route path rather than by a direct class reference.
        mLiveProvider = $(ILiveProvider.class, new Object[]{"/ysh_club_live/provider/LiveProvider"});
    }

    /**
     * 初始化具体的Tab
     */
    private void initTabLayout() {
        // The shared MagicIndicatorInfo is styled first and then handed to the navigator;
        // setDefAdapter runs after the pager, titles and styling are set.
        $(MagicIndicatorInfo.class).setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        $(MagicIndicatorInfo.class).setTitle(R.color.black_EEEEEE, R.color.white, 13, 16);
        $(MagicIndicatorInfo.class).setTitlePadding(14, 0, 14, 0);
        $(MagicIndicatorInfo.class).setIndicator(
                2, 3, 26, 3,
                R.color.orange_FF8D25,
                R.color.orange_FF5125);
        $(MagicNavigator.class).setViewPager(f(R.id.lvp_tab_page, ViewPager.class));
        $(MagicNavigator.class).setTitles(ResUtils.getStringArray(R.array.activity_recommend_tab_titles));
        $(MagicNavigator.class).setMagicIndicatorInfo($(MagicIndicatorInfo.class));
        $(MagicNavigator.class).setDefAdapter();
        f(R.id.mi_tab, MagicIndicator.class).setNavigator($(MagicNavigator.class));
    }

    /**
     * 初始化Page
     */
    private void initTabPage() {
        this.hotActivityTabIndex = 2;
        // The order of this list fixes the page indices: 0 live playback, 1 followed live
        // playback, 2 hot, 3 recommended. hotActivityTabIndex, the skin boundary and the tab-click
        // guard all depend on it.
        $(CommonFragmentStatePagerAdapter.class).setItems(true,
                mLiveProvider.getLivePlaybackListFragment(getActivity(), ""),
                mLiveProvider.getFollowLivePlaybackListFragment(getActivity(), ""),
                new ActivityTabHotFragment(),
                new ActivityRecommendFragmentV2());
        $(CommonFragmentStatePagerAdapter.class).setDestoryItem(true);
        // With a limit of 4 and four pages, every page is kept alive once it has been created.
        $(R.id.lvp_tab_page).offscreenPageLimit(4);
        $(R.id.lvp_tab_page).adapter($(CommonFragmentStatePagerAdapter.class));
        // With swiping off, pages change through the tab strip, whose clicks pass the login and
        // consent guard, or through code such as setCurrentTab.
        f(R.id.lvp_tab_page, LockableViewPager.class).setScrollEnabled(false);
    }

    public void setCurrentTab(String type) {
        // Only "Activity_Hot" is handled; any other value, null included, leaves the page
        // unchanged.
        if ("Activity_Hot".equals(type)) { //只有这一个情况
            $(R.id.lvp_tab_page).currentItem(hotActivityTabIndex);
        }
    }

    public int getCurrentSkinPattern() {
        // Pages 0 and 1 give pattern 1 and pages 2 and 3 give 0; for example, selecting page 2
        // makes 2 < 2 false, so the result is 0.
        return f(R.id.lvp_tab_page, LockableViewPager.class).getCurrentItem() < hotActivityTabIndex ? 1 : 0;
    }

    /**
     * 保存并通知当前皮肤模式
     */
    private void sendSkinPatternChangeEvent() {
        // The pattern is read from the page that is already selected, stored through
        // ActivityCacheUtils and then broadcast with the same value.
        int currentSkinPattern = getCurrentSkinPattern();
        ActivityCacheUtils.setActivityHomeTabSkinPattern(currentSkinPattern);
        ActivityEventUtils.sendActivityHomeTabChangeEvent(currentSkinPattern);
    }

    private void showPrivacyPolicyDialog() {
        // Agreeing stores Is_Agree_Start as true. Declining stores no consent, so a later click on
        // the first page runs the isAgreeStart check again.
        $(StartDialog.class).setOnStartListener(new StartDialog.OnStartListener() {
            @Override
            public void onAgree() {
                MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
            }

            @Override
            public void onNotAgree() {
                // The device id is built from the current time in milliseconds followed by a
                // random UUID string.
                DeviceUtils.initDeviceId(CommonSystemKey.Device_Id, System.currentTimeMillis() + UUID.randomUUID().toString());
            }
        });
        $(StartDialog.class).show();
    }

}
