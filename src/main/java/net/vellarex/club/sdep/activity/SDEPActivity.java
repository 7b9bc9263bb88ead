/*
 * Hosts a four-tab pager (live, guests, theme, about) whose tab strip is a MagicIndicator kept in
 * step with a LockableViewPager, plus a floating sign-up button. initFragment, called from
 * initData, fills the adapter and uses the views that initLayout assigns. Each tab fragment
 * reports scrolling back through OnScrollStateChangedListener, which narrows the button while
 * content moves and widens it at rest. EventBus events switch to the live or theme tab. Each tab
 * selection sends Update_Play_Status and, gated by isRepeatSend and isFromLiveBackClick, a delayed
 * T138 log.
 */
package net.vellarex.club.sdep.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPApplyDialog;
import net.vellarex.club.sdep.fragment.SDEPAboutFragment;
import net.vellarex.club.sdep.fragment.SDEPGuestFragment;
import net.vellarex.club.sdep.fragment.SDEPLiveFragment;
import net.vellarex.club.sdep.fragment.SDEPThemeFragment;
import net.vellarex.club.sdep.utils.SDEPLogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desciption SDEP直播主页面
 **/
@NoneSmartSwipe
public class SDEPActivity extends BaseActivity<CommonHolder> implements OnScrollStateChangedListener {
    //SDEP 高端论坛头部logo
    private static final String mHeaderUrl = "https://cdn.example/app/sdep/common_ic_sdep_header_bg.webp";
    /**
     * Tab strip that the listener registered in initEvent keeps in step with mViewPager.
     */
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    /**
     * The sign-up button found by id iv_register; setLayoutParam resizes it as the tabs scroll.
     */
    private ImageView ivLogo;
    private CommonFragmentStatePagerAdapter mPageAdapter;
    //栏目索引序号
    private static final int Live_Index = 0;
    /**
     * Each index must match the position at which initFragment adds the fragment and its title.
     */
    private static final int Guest_Index = 1;
    private static final int Theme_Index = 2;
    private static final int About_Index = 3;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.sdep_activity;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        ivLogo = f(R.id.iv_register, ImageView.class);

        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(true);
        // With four pages, a limit of 4 covers every other page, so none is torn down while
        // swiping between tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initData() {
        // Loads the header image from mHeaderUrl into the header background view.
        $(R.id.iv_service_bottom_second_bg).image(mHeaderUrl);
        initFragment();
    }

    @Override
    public void initEvent() {
        // Clicks on the sign-up button reach onClick below, with this activity as the listener.
        $(R.id.iv_register).listener(this);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Forwards every pager callback to the indicator unchanged, so the tab highlight follows
     * swipes as well as programmatic setCurrentItem calls.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A theme switch clears isFromLiveBackClick so the resulting tab selection is logged; a
        // live switch sets it so selecting the live tab sends no T138 log. The null checks skip
        // events that arrive before initLayout has assigned the pager.
        if (event.isIt(SDEPEvent.Switch_Theme_Tab)) {
            if (mViewPager != null) {
                isFromLiveBackClick = false;
                mViewPager.setCurrentItem(Theme_Index);
            }
        } else if (event.isIt(SDEPEvent.Switch_Live_Tab)) {
            if (mViewPager != null) {
                isFromLiveBackClick = true;
                mViewPager.setCurrentItem(Live_Index);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int uId = v.getId();
        // Opens the sign-up dialog and records the T142 click.
        if (R.id.iv_register == uId) {
            $(SDEPApplyDialog.class).show();
            //添加活动页面T142(报名按钮)点击事件
            SDEPLogUtils.sendT142ClickLog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2045 returning RESULT_OK clears the sign-up dialog's data and dismisses it.
        if (requestCode == 2045 && resultCode == Activity.RESULT_OK) {
            $(SDEPApplyDialog.class).clearData().dismiss();
        }
    }

    private boolean isRepeatSend;//防止重复发送同一个点击事件
    /**
     * Set only by the live-switch event; cleared by a title tap, by the theme-switch event or by
     * selecting any tab other than live.
     */
    private boolean isFromLiveBackClick;//判断是否是从直播返回，作为特殊情况处理

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Titles and fragments are added in the same order, so indicator position i maps to page
        // i.
        ArrayList<String> titles = new ArrayList<>(4);

        titles.add(ResUtils.getString(R.string.common_live));
        titles.add(ResUtils.getString(R.string.common_think_tank_guests));
        titles.add(ResUtils.getString(R.string.common_theme));
        titles.add(ResUtils.getString(R.string.common_about_sdep));

        List<Object> fragments = new ArrayList<>(4);

        //初始化直播列表
        SDEPLiveFragment liveFragment = new SDEPLiveFragment();
        // Each fragment reports its scrolls to this activity, which resizes the sign-up button in
        // response.
        liveFragment.setOnScrollStateChangedListener(this);
        fragments.add(liveFragment);
        //初始化智库嘉宾
        SDEPGuestFragment guestFragment = new SDEPGuestFragment();
        guestFragment.setOnScrollStateChangedListener(this);
        fragments.add(guestFragment);
        //初始化课程主题列表
        SDEPThemeFragment themeFragment = new SDEPThemeFragment();
        themeFragment.setOnScrollStateChangedListener(this);
        fragments.add(themeFragment);
        //初始化关于SDEP
        SDEPAboutFragment aboutFragment = new SDEPAboutFragment();
        aboutFragment.setOnScrollStateChangedListener(this);
        fragments.add(aboutFragment);

        mPageAdapter.setItems(true, new Object[]{fragments});

        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the title list, so it stays four while all four titles are
                // added.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each tab inflates its own layout, and the captured TextView is restyled by the
                // selection callbacks below.
                View mView = LayoutInflater.from(context).inflate(R.layout.sdep_widget_magic_indicator, null);
                final TextView tvName = mView.findViewById(R.id.tv);
                tvName.setText(titles.get(position));
                final CommonPagerTitleView.OnPagerTitleChangeListener onPagerTitleChangeListener = new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(final int index, int totalCount) {
                        // Selected tab: purple text on the white shape; onDeselected reverts to
                        // text_1 with no background.
                        tvName.setTextColor(ResUtils.getColor(R.color.purple_872FF9));
                        tvName.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_ffffff));
                        if (index != 0) {
                            isFromLiveBackClick = false;
                        }
                        // Sent on every selection, whether or not a log is sent: index 0 sends "1"
                        // and any other index sends "3".
                        EventManager.send(SDEPEvent.Update_Play_Status, index == 0 ? "1" : "3");//栏目切换事件：直播栏目传1，其他栏目传3
                        //添加活动页面T138栏目点击事件
                        if (!isRepeatSend && !(isFromLiveBackClick)) {//直播返回时访问直播中的连续两次特殊处理
                            isRepeatSend = true;
                            // Handler() binds to the current thread's looper, here the UI thread
                            // that runs the indicator callbacks, so the delayed reset runs on it
                            // too.
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRepeatSend = false;
                                    SDEPLogUtils.sendT138ClickLog(titles.get(index));
                                }
                            }, 100);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvName.setTextColor(ResUtils.getColor(R.color.text_1));
                        tvName.setBackgroundResource(0);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                };

                titleView.setOnPagerTitleChangeListener(onPagerTitleChangeListener);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap counts as a user switch, so it clears the live-return flag before
                        // the page changes and onSelected runs.
                        isFromLiveBackClick = false;//点击切换栏目
                        mViewPager.setCurrentItem(position);
                    }
                });
                titleView.setContentView(mView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is shown only by its title colours
                // and background.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
    }

    @Override
    public void onScrollStateChangedListener(int dx) {
        // dx 0 means the reporting fragment has stopped scrolling, giving the full 77 dp button;
        // any other value shrinks it to 40 dp with the hidden-state background.
        if (dx == 0) {
            setLayoutParam(ivLogo, false);
        } else {
            setLayoutParam(ivLogo, true);
        }
    }

    private void setLayoutParam(View v, boolean isShrink) {
        // Guards calls made before initLayout has found the view; the width is replaced and the
        // params reapplied so the next layout pass uses the new size.
        if (v == null) return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // dpToPx converts and the int cast truncates, e.g. 40 dp at density 2.75 gives 110 px.
        params.width = (int) ResUtils.dpToPx(isShrink ? 40 : 77);
        v.setLayoutParams(params);
        v.setBackground(ResUtils.getDrawable(isShrink ? net.vellarex.club.commonwidget.R.drawable.common_ic_sdep_register_now__floating_hiddenbg : net.vellarex.club.commonwidget.R.drawable.common_ic_sdep_register_now_bg));
    }
}
