/*
 * Shows one special topic as bottom tabs over a view pager, with one page for each menu entry the
 * server returns. initData reads the topic id from the intent and requests the topic detail. In
 * onBind, the detail result is kept and the menu list is requested, and the menu result builds the
 * tabs and then the pages, so the detail must arrive before the menu. Both builders walk the menu
 * list with the same data-source filter, which keeps each tab position equal to its page position.
 * Tab taps and the Switch_Live_Tab event move the pager and the navigation controller together,
 * while onStart and onStop bracket an exposure time that is logged on each stop.
 */
package net.vellarex.club.sdep.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialMenuInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.widget.viewpager.LockableViewPager;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.fragment.SDEPSpecialAboutFragment;
import net.vellarex.club.sdep.fragment.SDEPSpecialGuestFragment;
import net.vellarex.club.sdep.fragment.SDEPSpecialLiveFragment;
import net.vellarex.club.sdep.fragment.SDEPSpecialUnitedMeetingFragment;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;
import net.vellarex.club.sdep.widget.SDEPSpecialTabItemView;

import org.greenrobot.eventbus.Subscribe;

public class SDEPSpecialDetailActivity extends BaseActivity<CommonHolder> implements OnScrollStateChangedListener {
    /**
     * These indexes assume the menu list arrives in the order meeting, guest, live, about. Tabs
     * follow the server's list order, so the meeting and live tabs are found by the positions
     * that initTab records instead.
     */
    private static final int United_Meeting_Index = 0;
    private static final int Guest_Index = 1;
    private static final int Live_Index = 2;
    private static final int About_Index = 3;
    // Actual tab positions of the meeting and live entries in the current menu list, -1 if absent.
    private int mUnitedMeetingIndex = -1;
    private int mLiveIndex = -1;
    /**
     * Created in initTab and filled in initFragment, so initFragment relies on initTab having run
     * first for the same menu list.
     */
    private CommonFragmentStatePagerAdapter mPageAdapter;
    /**
     * Built in initTab; onEvent only uses it once mLiveIndex is non-negative, and only initTab
     * sets that, so it is not read before it exists.
     */
    private NavigationController mNavigationController;
    // 标签列表
    private List<SDEPSpecialTabItemView> mTabItems;

    /**
     * Kept from the detail response and passed unchanged into the arguments of every page under
     * Special_Detail.
     */
    private SDEPSpecialDetailInfo mDetailInfo;
    private String mStyle;
    private String mSpecialId;
    private ImageView ivLogo;
    private LockableViewPager mViewPager;
    /**
     * Set by the Switch_Live_Tab event and cleared when any tab other than the live one is
     * selected, so it stays true while the live page reached through that event is shown.
     */
    private boolean isFromLiveBackClick;
    private long startTime;//曝光时间的开始时间点

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_activity_special_detail;
    }

    @Override
    public void initLayout() {
        mViewPager = f(R.id.tab_vp, LockableViewPager.class);
        ivLogo = f(R.id.iv_register, ImageView.class);
    }


    @Override
    public void initEvent() {
        $(R.id.iv_register).listener(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mSpecialId = getIntent().getStringExtra(SDEPIntent.Special_Id);
            $(SDEPPresenter.class).getSpecialDetails(mSpecialId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start, so each stop logs only the latest visible stretch: a start at
        // 10,000 ms and a stop at 13,500 ms logs 3,500.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        LogManager.INSTANCE.sendExposureLog(getClass().getSimpleName(), duration);
    }

    /**
     * Switch_Live_Tab selects the live tab and page directly, and the flag records that the switch
     * came from that event rather than from a tab tap.
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(SDEPEvent.Switch_Live_Tab)) {
            // Without a live tab mLiveIndex stays -1 and the event is ignored; the check also
            // keeps the controller from being used before the menu list has built it.
            if (mViewPager != null && mLiveIndex >= 0) {
                isFromLiveBackClick = true;
                mViewPager.setCurrentItem(mLiveIndex);
                // If setSelect fires the tab listener, its index equals mLiveIndex, so the flag
                // that was just set is kept.
                mNavigationController.setSelect(mLiveIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_register) {
        }


    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // The two requests are chained: the menu list is requested only after the detail arrives,
        // so mDetailInfo is already set when the menu result reaches initTab and initFragment.
        if ("Get_Special_Detail".equals(tag)) {
            if (data instanceof SDEPSpecialDetailInfo) {
                mDetailInfo = ((SDEPSpecialDetailInfo) data);
                mStyle = mDetailInfo.getSpecialStyle();
                $(SDEPPresenter.class).getSpecialMenuList(mSpecialId);
            }
        } else if ("Get_Special_Menu_List".equals(tag)) {
            if (data instanceof List) {
                List<SDEPSpecialMenuInfo> list = (List<SDEPSpecialMenuInfo>) data;
                // Tabs are built first because initTab creates mPageAdapter, which initFragment
                // then fills.
                initTab(mDetailInfo, list);
                initFragment(mDetailInfo, list);
            }
        }
        // Every tag, whether handled here or not, still goes on to the base class.
        return super.onBind(tag, request, bindInfo, data, extra, success);
    }

    private void initTab(SDEPSpecialDetailInfo detailInfo, List<SDEPSpecialMenuInfo> list) {
        mTabItems = new ArrayList<>();
        // Reset before the loop so a later menu response cannot keep positions from an earlier
        // list.
        mUnitedMeetingIndex = -1;
        mLiveIndex = -1;
        // styleInfo, looked up from the style key, supplies the checked text colour, and style,
        // the detail's own style object, supplies the selected icon URL for each kind of tab.
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(detailInfo.getSpecialStyle());
        SDEPSpecialDetailInfo.SpecialStyle style = detailInfo.getStyle();
        //1	底部所有模块栏的样式
        int selectBottomTabTextColor = styleInfo.getSelectBottomTabTextColor();
        for (SDEPSpecialMenuInfo sdepSpecialMenuInfo : list) {
            String dataSource = sdepSpecialMenuInfo.getDataSource();
            String menuName = sdepSpecialMenuInfo.getMenuName();
            // Data sources other than "1" to "4" get no tab; initFragment skips the same values,
            // so both lists keep the same length and order.
            if ("1".equals(dataSource)) {
                // Recorded before the add, so it equals the new tab's position: for sources ["3",
                // "1"], mLiveIndex becomes 0 and mUnitedMeetingIndex becomes 1. A repeated source
                // overwrites the earlier position with the later one.
                mUnitedMeetingIndex = mTabItems.size();
                mTabItems.add(newItem(R.drawable.sdep_ic_tab_united_meeting, style.getSelectedIcons().getActivity(), menuName, selectBottomTabTextColor));
            } else if ("2".equals(dataSource)) {
                mTabItems.add(newItem(R.drawable.sdep_ic_tab_guest, style.getSelectedIcons().getExpert(), menuName, selectBottomTabTextColor));
            } else if ("3".equals(dataSource)) {
                mLiveIndex = mTabItems.size();
                mTabItems.add(newItem(R.drawable.sdep_ic_tab_live, style.getSelectedIcons().getLive(), menuName, selectBottomTabTextColor));
            } else if ("4".equals(dataSource)) {
                mTabItems.add(newItem(R.drawable.sdep_ic_tab_sdep, style.getSelectedIcons().getPlan(), menuName, selectBottomTabTextColor));
            }
        }
        PageNavigationView pageNavigationView = f(R.id.tab_pnv, PageNavigationView.class);
        PageNavigationView.CustomBuilder builder = pageNavigationView.custom();
        for (SDEPSpecialTabItemView sdepSpecialTabItemView : mTabItems) {
            builder.addItem(sdepSpecialTabItemView);
        }
        mNavigationController = builder.build();
        mNavigationController.addTabItemSelectedListener(mTabItemSelectedListener);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(true);
        // With each of the four data sources appearing once there are at most four pages, and a
        // limit of four keeps every other page retained around the current one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mPageAdapter);

    }

    /**
     * Each tab gets a fixed dark default text colour; only the checked colour comes from the topic
     * style, passed as a colour resource id that ResUtils.getColor resolves.
     */
    private SDEPSpecialTabItemView newItem(int drawable, String urlPathImg, String title, int selectedColor) {
        SDEPSpecialTabItemView mRegularTabItem = new SDEPSpecialTabItemView(SDEPSpecialDetailActivity.this);
        mRegularTabItem.initialize(drawable, urlPathImg, title);
        mRegularTabItem.setTextDefaultColor(ResUtils.getColor(R.color.black_333333));
        mRegularTabItem.setTextCheckedColor(ResUtils.getColor(selectedColor));
        return mRegularTabItem;
    }

    private void initFragment(SDEPSpecialDetailInfo detailInfo, List<SDEPSpecialMenuInfo> list) {
        // The capacity of 4 matches the four kinds of page; any extra entries still grow the list.
        List<Object> fragments = new ArrayList<>(4);
        for (SDEPSpecialMenuInfo sdepSpecialMenuInfo : list) {
            String dataSource = sdepSpecialMenuInfo.getDataSource();
            if ("1".equals(dataSource)) {
                // Only the meeting page also receives the menu entry's project introduction; every
                // page gets the detail object and its menu name as the title.
                SDEPSpecialUnitedMeetingFragment fragment = new SDEPSpecialUnitedMeetingFragment();
                fragment.setOnScrollStateChangedListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SDEPIntent.Special_Detail, detailInfo);
                bundle.putString(SDEPIntent.United_Meeting_Introduction, sdepSpecialMenuInfo.getProjectIntroduction());
                bundle.putString(SDEPIntent.Special_Detail_Title, sdepSpecialMenuInfo.getMenuName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if ("2".equals(dataSource)) {
                SDEPSpecialGuestFragment fragment = new SDEPSpecialGuestFragment();
                fragment.setOnScrollStateChangedListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SDEPIntent.Special_Detail, detailInfo);
                bundle.putString(SDEPIntent.Special_Detail_Title, sdepSpecialMenuInfo.getMenuName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if ("3".equals(dataSource)) {//生动直播
                SDEPSpecialLiveFragment fragment = new SDEPSpecialLiveFragment();
                fragment.setOnScrollStateChangedListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SDEPIntent.Special_Detail, detailInfo);
                bundle.putString(SDEPIntent.Special_Detail_Title, sdepSpecialMenuInfo.getMenuName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if ("4".equals(dataSource)) {//关于专题
                SDEPSpecialAboutFragment fragment = new SDEPSpecialAboutFragment();
                fragment.setOnScrollStateChangedListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SDEPIntent.Special_Detail, detailInfo);
                bundle.putString(SDEPIntent.Special_Detail_Title, sdepSpecialMenuInfo.getMenuName());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }


        // The page list is passed wrapped as a single array element; its order matches mTabItems,
        // so tab position i shows page i.
        mPageAdapter.setItems(true, new Object[]{fragments});
    }

    private OnTabItemSelectedListener mTabItemSelectedListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // The tab index is used as the page index, which holds because both lists come from
            // the same filtered menu order.
            mViewPager.setCurrentItem(index);

            if (index != mLiveIndex) {
                isFromLiveBackClick = false;
            }
            // Sends "1" only when the meeting tab is chosen and "3" for every other tab; with no
            // meeting tab, mUnitedMeetingIndex is -1 and every selection sends "3".
            EventManager.send(SDEPEvent.Update_Play_Status, index == mUnitedMeetingIndex ? "1" : "3");
            // Logs the chosen tab's title against the topic id, using the index as a position in
            // mTabItems.
            SDEPLogUtils.sendT274ClickLog(mSpecialId, mTabItems.get(index).getTitle());
        }

        @Override
        public void onRepeat(int index) {

        }

    };


    @Override
    public void onScrollStateChangedListener(int state) {
        //制空方法
    }

    /**
     * 设置视图尺寸参数.
     */
    private void setLayoutParam(View viewhidden, boolean viewhidden1) {
        if (viewhidden == null) {
            return;
        }
        ViewGroup.LayoutParams params = viewhidden.getLayoutParams();
        // A null view is ignored. true gives a 40 dp width with the hidden background, and false
        // gives a 77 dp width with the register background, so width and background always change
        // together.
        params.width = (int) (viewhidden1 ? ResUtils.dpToPx(40) : ResUtils.dpToPx(77));
        viewhidden.setLayoutParams(params);
        viewhidden.setBackground(viewhidden1 ? ResUtils.getDrawable(net.vellarex.club.commonwidget.R.drawable.common_ic_sdep_register_now__floating_hiddenbg) : ResUtils.getDrawable(net.vellarex.club.commonwidget.R.drawable.common_ic_sdep_register_now_bg));
    }
}
