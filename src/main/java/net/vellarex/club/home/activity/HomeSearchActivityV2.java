/*
 * Runs a search screen with a search bar, a tab indicator and a pager of result fragments. Both
 * typing and the search action push text into one PublishSubject. After a pause of 800 ms, the
 * latest text is handled on the main thread: it sets the indicator's visibility, resets the page,
 * broadcasts HomeEvent.Search_Content, passes the keyword to HomeSearchLimitTypeProxy and sends a
 * log. initFragment builds the tabs from the login state, the account type and whether the proxy
 * limits the search to live playback. A token success event builds the tabs again. The proxy's
 * live-playback check also changes the hint and hides two views in initLayout.
 */
package net.vellarex.club.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.fragment.HomeSearchFragment;
import net.vellarex.club.home.fragment.HomeSearchWholeFragment;
import net.vellarex.club.home.proxy.HomeSearchLimitTypeProxy;
import net.vellarex.club.home.utils.HomeLogUtils;

import org.greenrobot.eventbus.Subscribe;

public class HomeSearchActivityV2 extends BaseActivity<CommonHolder> {

    private SearchView mSearchView;
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    /**
     * Created in initSubscribe, which runs from initData. Both listeners below call onNext on it,
     * so they depend on initData having run first.
     */
    private PublishSubject<String> mPublishSubject;

    /**
     * Forwards each pager callback unchanged to mMagicIndicator, so the tab highlight follows
     * swipes as well as taps.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mMagicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mMagicIndicator.onPageScrollStateChanged(state);
        }
    };

    /**
     * Pressing search goes through the same debounced subject as typing, so it is acted on only
     * after 800 ms with no further input.
     */
    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String keyword) {
            mPublishSubject.onNext(keyword);
        }
    };

    /**
     * Every text change is sent to the subject; the debounce there reduces a burst of keystrokes
     * to its last value.
     */
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            mPublishSubject.onNext(text);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_activity_search_v2;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(
                f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        mSearchView = f(R.id.sv, SearchView.class);
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mViewPager.setSmoothScroll(false);//禁止滑动动画

        // Must run after the three views above are assigned, because initFragment uses
        // mSearchView, mViewPager and mMagicIndicator.
        initFragment();

        //进入直播回放搜索界面，需要修改搜索栏的hint内容
        if ($(HomeSearchLimitTypeProxy.class).isLimitSearchTypeLivePlayback()) {
            $(R.id.v_nav_underlive).visible(false);
            $(R.id.v_indicator_underlive).visible(false);
            // Comes after initFragment, which sets the default hint at its end; this overrides
            // that hint in live-playback mode.
            f(R.id.sv, SearchView.class).setHint(ResUtils.getString(R.string.home_live_playback_search_hint));
        }
    }

    @Override
    public void initData() {
        initSubscribe();
    }

    @Override
    public void initEvent() {
        mSearchView.setOnSearchActionListener(mOnSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // Only String data is used; a chosen history entry is written into the search bar, and any
        // other data type is ignored.
        if (iEvent.isIt(HomeEvent.Choose_Search_history)) {
            Object data = iEvent.getData();
            if (data instanceof String) {
                String str = (String) data;
                mSearchView.setContent(str);
            }
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)) {
            // The tab list depends on login and account type, so a token success rebuilds the
            // pages, the adapter and the navigator.
            initFragment();
        } else if (iEvent.isIt(HomeEvent.Select_Home_Search_Tab_Event)) {
            Object data = iEvent.getData();
            if (data instanceof String) {
                // Computed the same way as in initFragment, so the indexes below line up with the
                // tab order built there.
                boolean serviceAccount = false;
                if (UserInfoManager.isLogin()) {
                    serviceAccount = MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType());
                }
                String tabType = (String) data;
                // Indexes follow initFragment's order: All, Chamber, Business Card, Chamber Friend
                // if shown, then Activity. For a logged-in service account, Chamber Friend is
                // absent, so the tabs are All, Chamber, Business Card, Activity and Activity sits
                // at 3 rather than 4.
                if ("Chambe".equals(tabType)) {
                    mViewPager.setCurrentItem(1);
                } else if ("Business_Card".equals(tabType)) {
                    mViewPager.setCurrentItem(2);
                } else if ("Chamber_Friend".equals(tabType)) {
                    mViewPager.setCurrentItem(3);
                } else if ("Activity".equals(tabType)) {
                    mViewPager.setCurrentItem(!serviceAccount ? 4 : 3);
                } else if ("Supply".equals(tabType)) {
                    mViewPager.setCurrentItem(!serviceAccount ? 5 : 4);
                }
            }
        }
    }


    /**
     * Builds the tab titles, creates one fragment per title, then wires the adapter, the indicator
     * navigator and the hint. The position of each title in the list is also its pager index.
     */
    private void initFragment() {
        boolean serviceAccount = false;

        if (UserInfoManager.isLogin()) {
            serviceAccount = MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType());
        }

        final ArrayList<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(R.string.common_all));

        // Live-playback mode yields exactly two tabs, All and the proxy's playback fragment, and
        // fills the bar with the proxy's keyword.
        if ($(HomeSearchLimitTypeProxy.class).isLimitSearchTypeLivePlayback()) {
            titles.add(ResUtils.getString(R.string.home_live_playback));
            mSearchView.setContent($(HomeSearchLimitTypeProxy.class).getSearchKeyword());
        } else {
            titles.add(ResUtils.getString(R.string.common_chamber));
            titles.add(ResUtils.getString(R.string.tab_business_card));
            //登录后并且不是服务号
            if(UserInfoManager.isLogin() && !serviceAccount){
                titles.add(ResUtils.getString(R.string.common_chamber_friend));
            }
            titles.add(ResUtils.getString(R.string.common_activity));
        }

        // Used both as the list capacity and as the off-screen limit, so every page is kept alive.
        int size = titles.size();
        final List<Object> list = new ArrayList<>(size);
        for (String title : titles) {
            Bundle bundle = new Bundle();
            // Each fragment is chosen by comparing its title with the resource string, so the
            // titles built above must come from these same resources.
            if (ResUtils.getString(R.string.common_all).equals(title)) {
                HomeSearchWholeFragment fragment = new HomeSearchWholeFragment();
                list.add(fragment);
                //显示历史还是搜索结果
                bundle.putBoolean(HomeIntent.Only_Show_Search_History, $(HomeSearchLimitTypeProxy.class).isLimitSearchTypeLivePlayback());
                fragment.setArguments(bundle);
            } else if (ResUtils.getString(R.string.home_live_playback).equals(title)) {
                list.add($(HomeSearchLimitTypeProxy.class).getLivePlaybackSearchFragment());
            } else {
                HomeSearchFragment fragment = new HomeSearchFragment();
                if (ResUtils.getString(R.string.common_chamber).equals(title)) {
                    // The type code tells HomeSearchFragment which result kind to load: "1"
                    // Chamber, "2" Business Card, "3" Chamber Friend, "4" Activity.
                    bundle.putString(HomeIntent.Type, "1");
                } else if (ResUtils.getString(R.string.tab_business_card).equals(title)) {
                    bundle.putString(HomeIntent.Type, "2");
                } else if (ResUtils.getString(R.string.common_chamber_friend).equals(title)) {
                    bundle.putString(HomeIntent.Type, "3");
                } else if (ResUtils.getString(R.string.common_activity).equals(title)) {
                    bundle.putString(HomeIntent.Type, "4");
                }
                fragment.setArguments(bundle);
                list.add(fragment);
            }
        }

        //适配器
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setDestoryItem(true);
        //用循环的总数size作为缓存页数
        mViewPager.setOffscreenPageLimit(size);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(adapter);
        adapter.setItems(true, new Object[]{list});

        //初始化导航
        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same titles list as the pages, so the tab count always equals the page
                // count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView normalView = new ColorTransitionPagerTitleView(context);
                normalView.setTextSize(17);
                normalView.setText(titles.get(index));
                normalView.setNormalColor(ResUtils.getColor(R.color.black_666666));
                normalView.setSelectedColor(ResUtils.getColor(R.color.theme_main));
                // Tapping a tab jumps the pager to the same index. With smooth scroll off, the
                // jump is not animated.
                normalView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(normalView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below (16 dp) instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ResUtils.dpToPx(2));
                indicator.setLineWidth(ResUtils.dpToPx(16));
                indicator.setRoundRadius(ResUtils.dpToPx(2));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }
        });

        //绑定指示器
        mMagicIndicator.setNavigator(navigator);
        // Ties the indicator to the pager through the library helper.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        // Service accounts get the variant hint string; everyone else, including logged-out users,
        // gets the default.
        mSearchView.setHint(serviceAccount ? ResUtils.getString(R.string.common_chamber_activity_supply_friend_2) : ResUtils.getString(R.string.common_chamber_activity_supply_friend));
    }

    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        // Pipeline example: typing "a", "ab" and "abc" less than 800 ms apart emits only "abc",
        // 800 ms after the last key. RxJava's debounce emits on its computation scheduler, so
        // observeOn moves the view work back to the main thread.
        mPublishSubject
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String keyword) {
                        //设置指示器显示还是隐藏
                        $(R.id.mi_indicator).visible($(HomeSearchLimitTypeProxy.class).isShowIndicator() && !TextUtils.isEmpty(keyword));

                        //重置当前页
                        mViewPager.setCurrentItem($(HomeSearchLimitTypeProxy.class).isOnlyShowLimitSearchTypeResult() ? 1 : 0);

                        //开始准备搜索，发送搜索事件，刷新搜索结果
                        EventManager.send(HomeEvent.Search_Content, keyword);

                        // Lets the proxy act on the keyword for its limited search type after the
                        // general broadcast.
                        $(HomeSearchLimitTypeProxy.class).handleAutoSearch(keyword);

                        //发送埋点日志
                        HomeLogUtils.sendT121ClickLog(keyword);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
