/*
 * Shows the contacts page for one chamber: a header for choosing the chamber, a search box, and
 * two swipeable tabs (organizational structure and member list) with a MagicIndicator tab strip.
 * In normal mode, initData asks for the user's joined chambers and onBind turns the result into
 * picker items, selecting the first. In organizational mode, the header controls are hidden and
 * the chamber comes from setChamberNameCkey. Both setChamberNameCkey and setFromOrganizational
 * must be called before initData. Each chamber change goes through setChamber, which stores the
 * id, cKey and name and rebuilds both pages. Search and new-member clicks route elsewhere with the
 * current cKey and tab-dependent search type.
 */
package net.vellarex.club.interpersonal.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonorganization.intent.OrganizationIntent;
import net.vellarex.club.commonscommon.bean.CommonSelectChamberViewInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.listener.OnCommonSelectChamberPopupWindowListener;
import net.vellarex.club.commonysh.widget.CommonSelectChamberPopupWindow;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalSearchViewV3;
import net.vellarex.club.organization.fragment.MemberListFragment;
import net.vellarex.club.organization.fragment.OrganizationalStructureFragment;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

import org.greenrobot.eventbus.Subscribe;

public class InterpersonalContactsFragment extends BaseFragment<CommonHolder> {
    /**
     * These indices follow the order in which initViewPager adds the pages; onPageSelected maps
     * them onto mSearchType.
     */
    private static final int Organizational_Structure_Index = 0;//组织架构 Fragment的索引
    private static final int Member_Level_Index = 1;//成员等级Fragment的索引
    /**
     * Set only by setChamber. In organizational mode it becomes the empty id built in initData.
     */
    private String mId;//被选择商会的 id
    private String mCKey;//被选择商会的 mCKey
    private String mChamberName;//被选择商会的 名称

    /**
     * Stays null until the first Get_My_Joined_Chamber bind, and onClick ignores header taps while
     * it is null or empty. The same instance is cleared and refilled on each later bind.
     */
    private List<CommonSelectChamberViewInfo> mSelectChamberList;

    private List<String> mTitleList;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    /**
     * Both arrow drawables are loaded lazily on first use and then reused for every open and
     * dismiss.
     */
    private Drawable mDownDrawable;
    private Drawable mUpDrawable;
    /**
     * Written by onPageSelected and sent with the search route; the value 1 also adds the
     * structure page's department id.
     */
    private int mSearchType = 1;//1：组织架构，2：会员等级
    /**
     * Read by initData to hide the header and skip the chamber request, and by initViewPager to
     * pick the second tab title. For this reason it must be set before initData runs.
     */
    private boolean mIsFromOrganizational;
    private boolean mIsFromInterpersonal = false;
    /**
     * Replaced with a new instance on every initViewPager call, so it always points at the
     * structure page currently in the adapter.
     */
    private OrganizationalStructureFragment mOrganizationalStructureFragment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_fragment_contacts;
    }

    @Override
    public void initLayout() {
        f(R.id.isv, InterpersonalSearchViewV3.class).setGrayBackground();
    }

    @Override
    public void initEvent() {
        // All five views deliver taps to this fragment's onClick, which tells them apart by view
        // id.
        $(R.id.iv_chamber).listener(this);
        $(R.id.tv_chamber).listener(this);
        $(R.id.tv_switch).listener(this);
        $(R.id.isv).listener(this);
        $(R.id.cl_new_member).listener(this);
    }

    @Override
    public void initData() {
        // The request is skipped when the user is logged out or in organizational mode; in that
        // case tv_switch keeps whatever visibility it had.
        getChamberList();
        InterpersonalLogUtils.sendInterpersonalContactsFragmentEnterPageLog();
        // In organizational mode the chamber picker, switch button and new-member entry are
        // hidden, because the chamber is fixed by the caller.
        $(R.id.cl_new_member).visible(!mIsFromOrganizational);
        $(R.id.iv_chamber).visible(!mIsFromOrganizational);
        $(R.id.tv_chamber).visible(!mIsFromOrganizational);
        $(R.id.tv_switch).visible(!mIsFromOrganizational);
        if (mIsFromOrganizational) {//当前页面是从组织架构过来。
            // Builds a picker item from the cKey and name given through setChamberNameCkey, with
            // empty id and image, so setChamber can build the pages as it does for a picked
            // chamber.
            CommonSelectChamberViewInfo commonSelectChamberViewInfo = new CommonSelectChamberViewInfo();
            commonSelectChamberViewInfo.setId("");
            commonSelectChamberViewInfo.setCKey(mCKey);
            commonSelectChamberViewInfo.setName(mChamberName);
            commonSelectChamberViewInfo.setImage("");
            setChamber(commonSelectChamberViewInfo);
        }
        // This read comes after the organizational-mode setChamber call above, so pages built
        // there get the field's earlier value. Pages built later from onBind get the bundle value.
        Bundle bundle = getBundle();
        if (null != bundle) {
            mIsFromInterpersonal = bundle.getBoolean(InterpersonalIntents.Is_From_Interpersonal, false);
        }
    }

    /**
     * 获取我加入的商会列表
     */
    private void getChamberList() {
        // Login is checked here rather than in callers, so the delayed refetch after a token event
        // goes through the same guards.
        if (UserInfoManager.isLogin() && !mIsFromOrganizational) {
            $(ChamberPresenter.class).myJoindChamber();
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // After a token-success event, the chamber list is fetched again on the UI thread after a
        // 500 ms delay. getChamberList rechecks login at that point.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getChamberList();
                }
            }, 500L);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.iv_chamber == viewId
                || R.id.tv_chamber == viewId
                || R.id.tv_switch == viewId) {//商会LOGO、商会名称、切换会所
            // There is nothing to offer until at least one joined chamber is loaded, so the popup
            // and arrow change are skipped.
            if (null == mSelectChamberList || mSelectChamberList.isEmpty()) {
                return;
            }
            if (null == mUpDrawable) {
                mUpDrawable = ResUtils.getDrawable(R.drawable.common_ic_up_arrow_gray);
            }
            // The arrow flips up while the popup is open; mOnDismissListener flips it back down.
            setSwitch(mUpDrawable);
            //中间LOGO点击切换
            $(CommonSelectChamberPopupWindow.class)
                    .setIsSelect(false)
                    .setListData(mSelectChamberList)
                    .setListener(mOnCommonSelectChamberPopupWindowListener)
                    .setDismissListener(mOnDismissListener)
                    .show(f(R.id.iv_chamber));
        } else if (R.id.isv == viewId){//搜索
            HashMap<String, Object> params = new HashMap<>(2);
            params.put(ChamberIntents.Chamber_CKey, mCKey);
            params.put(ChamberIntents.Chamber_Search_Type, mSearchType);
            params.put(InterpersonalIntents.Is_From_Organizational, mIsFromOrganizational);
            // The department id is added only when the structure tab is current (type 1) and a
            // structure page exists, so search is limited to the department shown there.
            if(null != mOrganizationalStructureFragment){
                if (1 == mSearchType){
                    params.put(ChamberIntents.Chamber_Department_Id, mOrganizationalStructureFragment.getDepartmentId());
                }
            }
            // Starts the member search screen with request code 2090.
            RouteManager.start("/net_vellarex_organization/activity/SearchMemberActivity",params,getActivity(),2090);
        }else if (R.id.cl_new_member == viewId){//跳转到新增成员
            // Opens the new-member screen for the currently selected chamber's cKey.
            InterpersonalRouteUtil.goInterpersonalContactsNewMember(getActivity(), mCKey);
        }
    }

    /**
     * 设置切换会所箭头图片
     *
     * @param arrowDrawable 箭头图片
     */
    private void setSwitch(Drawable arrowDrawable) {
        // Only the right-hand compound drawable is set; the left, top and bottom ones are cleared
        // to null.
        f(R.id.tv_switch, TextView.class).setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    /**
     * Receives the chamber the user taps in the popup.
     */
    private final OnCommonSelectChamberPopupWindowListener mOnCommonSelectChamberPopupWindowListener = new OnCommonSelectChamberPopupWindowListener() {
        @Override
        public void onSelect(CommonSelectChamberViewInfo info) {
            String id = info.getId();
            // mId is non-null here: the popup opens only when the list is non-empty, and onBind
            // has then already called setChamber. Picking the current chamber again therefore
            // skips a needless page rebuild.
            if (mId.equals(id)) {//点击了当前选中的商会
                return;
            }
            setChamber(info);
        }
    };

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSucceed) {
        if ("Get_My_Joined_Chamber".equals(type)) {
            // Reusing one list instance means the popup, which is handed this list, sees the
            // refreshed entries.
            if (null == mSelectChamberList) {
                mSelectChamberList = new ArrayList<>();
            } else {
                mSelectChamberList.clear();
            }
            // Data that is not an ArrayList leaves the list empty and the current chamber
            // unchanged, and the switch button is hidden below.
            if (data instanceof ArrayList) {
                for (ChamberInfo info : (ArrayList<ChamberInfo>) data) {
                    CommonSelectChamberViewInfo commonSelectChamberViewInfo = new CommonSelectChamberViewInfo();
                    commonSelectChamberViewInfo.setId(info.getId());
                    commonSelectChamberViewInfo.setImage(info.getSystemLogo());
                    commonSelectChamberViewInfo.setName(info.getName());
                    commonSelectChamberViewInfo.setCKey(info.getCkey());
                    // Each entry starts unselected; the popup is also opened with
                    // setIsSelect(false).
                    commonSelectChamberViewInfo.setSelectMode(false);
                    mSelectChamberList.add(commonSelectChamberViewInfo);
                }
                if (!mSelectChamberList.isEmpty()) {
                    // The first chamber is selected on every load, so a refetch after a token
                    // event resets the selection to the first entry.
                    setChamber(mSelectChamberList.get(0));
                }
            }
            //获取到商会列表，多于一个商会时显示切换商会按钮
            $(R.id.tv_switch).visible(mSelectChamberList.size() > 1);
        }
        // All bind types, including this one, are passed on to the base class.
        return super.onBind(type, sender, bindInfo, data, response, isSucceed);
    }

    /**
     * 设置商会信息：包括图片、名称、mCKey，并重新初始化ViewPager
     *
     * @param info 选择的商会bean类
     */
    public void setChamber(CommonSelectChamberViewInfo info) {
        // All three fields are overwritten before initViewPager, because the rebuilt pages read
        // mCKey and mChamberName from here.
        mId = info.getId();
        mCKey = info.getCKey();
        mChamberName = info.getName();
        $(R.id.iv_chamber).image(info.getImage());
        $(R.id.tv_chamber).text(mChamberName);
        initViewPager();//切换页面布局中的VIewPager
    }

    /**
     * Only stores the values; the UI and pages are left untouched. initData reads them in
     * organizational mode, so this must be called before it.
     */
    public void setChamberNameCkey(String cKey, String chamberName) {
        mCKey = cKey;
        mChamberName = chamberName;
    }

    /**
     * 初始化VIewPager数据
     */
    private void initViewPager() {
        // Titles are built only once. Changing mIsFromOrganizational after the first build does
        // not change the second tab's label.
        if (null == mTitleList || mTitleList.isEmpty()) {//初始化标题
        mTitleList = new ArrayList<>();
        mTitleList.add(ResUtils.getString(R.string.tab_structure));
        mTitleList.add(ResUtils.getString(mIsFromOrganizational ? R.string.tab_vip_level_2 : R.string.tab_vip_level));
        }
        // New page fragments are created on every call, each with an arguments bundle carrying the
        // current chamber and mode flags.
        List<Fragment> itemFragmentList = new ArrayList<>();
        //1、组织架构
        Bundle bundle = new Bundle();
        mOrganizationalStructureFragment = new OrganizationalStructureFragment();
        bundle.putString(OrganizationIntent.Chamber_Ckey, mCKey);//mCKey
        bundle.putString(OrganizationIntent.Chamber_Name, mChamberName);//商会名称
        bundle.putBoolean(InterpersonalIntents.Is_From_Organizational, mIsFromOrganizational);//是否是组织架构过来
        bundle.putBoolean(InterpersonalIntents.Is_From_Interpersonal, mIsFromInterpersonal);//是否是人脉首页直接到来
        mOrganizationalStructureFragment.setArguments(bundle);
        itemFragmentList.add(mOrganizationalStructureFragment);
        //2、会员等级
        Bundle bundle1 = new Bundle();
        MemberListFragment memberListFragment = new MemberListFragment();
        bundle1.putString(OrganizationIntent.Chamber_Ckey, mCKey);//mCKey
        bundle1.putBoolean(InterpersonalIntents.Is_From_Organizational, mIsFromOrganizational);//是否是组织架构过来
        bundle1.putBoolean(InterpersonalIntents.Is_From_Interpersonal, mIsFromInterpersonal);//是否是人脉首页直接到来
        memberListFragment.setArguments(bundle1);
        itemFragmentList.add(memberListFragment);

        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        // The adapter, page listener and tab navigator are set up only on the first call; later
        // calls only swap the page list below.
        if (null == mCommonFragmentStatePagerAdapter) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            // A limit of 2 keeps both tabs in memory, so swiping between them does not recreate
            // either page.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            //设置滑动监听
            viewPager.addOnPageChangeListener(mOnPageChangeListener);

            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows mTitleList, which initViewPager fills with two titles.
                    return mTitleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                    // The colour-transition title is wrapped in a BadgePagerTitleView, and the
                    // wrapper is what the navigator shows.
                    SimplePagerTitleView mSimplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    mSimplePagerTitleView.setTextSize(18);
                    mSimplePagerTitleView.setText(mTitleList.get(index));
                    mSimplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    //默认颜色
                    mSimplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.black_999999));
                    //选择的时候高亮显示
                    mSimplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.black_222222));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tab title moves the pager to that page, and the change
                            // reaches the indicator through mOnPageChangeListener.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    badgePagerTitleView.setInnerPagerTitleView(mSimplePagerTitleView);
                    return badgePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the underline at the fixed 24 dp width set below instead
                    // of matching the title width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(24));
                    indicator.setRoundRadius(ResUtils.dpToPx(2));
                    indicator.setColors(ResUtils.getColor(R.color.theme_main));
                    return indicator;
                }
            });
            f(R.id.mi_indicator, MagicIndicator.class).setNavigator(commonNavigator);
        }
        // The new page list replaces the old one before returning to the first tab. Coming back
        // from the member tab fires onPageSelected, which resets mSearchType to 1.
        mCommonFragmentStatePagerAdapter.setItems(true, itemFragmentList);
        viewPager.setCurrentItem(0);
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager's scroll events are forwarded by hand so the tab strip tracks swipes.
            f(R.id.mi_indicator, MagicIndicator.class).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            f(R.id.mi_indicator, MagicIndicator.class).onPageSelected(position);
            // Positions other than the two known indices leave mSearchType unchanged.
            if (position == Organizational_Structure_Index) {//组织架构
                mSearchType = 1;

            } else if (Member_Level_Index == position) {//会员等级
                mSearchType = 2;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            f(R.id.mi_indicator, MagicIndicator.class).onPageScrollStateChanged(state);
        }
    };

    private final PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Restores the down arrow whenever the chamber popup closes, whether or not a chamber
            // was picked.
            if (null == mDownDrawable) {
                mDownDrawable = ResUtils.getDrawable(R.drawable.common_ic_down_arrow_gray);
            }
            setSwitch(mDownDrawable);
        }
    };

    /**
     * Must be called before initData, because that method uses the flag to choose between the
     * chamber request and the caller-supplied chamber.
     */
    public void setFromOrganizational(boolean isFromOrganizational) {
        this.mIsFromOrganizational = isFromOrganizational;
    }

    public void dismissPopupWindow() {
        // Closes the chamber picker popup when the host asks for it.
        $(CommonSelectChamberPopupWindow.class).dismiss();
    }
}
