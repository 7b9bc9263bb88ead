/*
 * Builds a configurable home screen for one chamber: a layout response picks the skin template,
 * which sections show, their vertical order, and the tab pages under a collapsing app bar.
 * Arguments or a layout request seed the state, and onBind routes each network result by its bind
 * name to the matching section. Several results chain into further requests: the layout leads to
 * the section requests, and the supply list leads to the demand list. A template change for a
 * chamber found in the joined list rewrites the arguments and fires Switch_Chamber; otherwise the
 * same views are refreshed in place. A five-second RxJava interval polls online tips until
 * onDestroy disposes it and sends a delete request for the stored random code, while the scroll
 * offset drives the top bar's alpha and the bottom-icon event.
 */
package net.vellarex.club.appchamber.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.HomeTopLabelPopupWindow;
import net.vellarex.club.appchamber.listener.HomeTopLabelPopupWindowListener;
import net.vellarex.club.appchamber.listener.OnChamberHomeChamberListener;
import net.vellarex.club.appchamber.listener.OnChamberHomeTopListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.utils.ChamberSkinUtils;
import net.vellarex.club.appchamber.widget.ChamberBannerView;
import net.vellarex.club.appchamber.widget.ChamberCentralAdvertisingView;
import net.vellarex.club.appchamber.widget.ChamberHomeChamberView;
import net.vellarex.club.appchamber.widget.ChamberHomeProductView;
import net.vellarex.club.appchamber.widget.ChamberHomeSupplyDemandView;
import net.vellarex.club.appchamber.widget.ChamberHomeTopView;
import net.vellarex.club.appchamber.widget.ChamberKingKongView;
import net.vellarex.club.appchamber.widget.ChamberManagerOnLineTipsView;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationPreviewStatusInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.ActivityLiveInfo;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonscommon.bean.CommonSelectChamberViewInfo;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.FadeAnimatorView;
import net.vellarex.club.commonwidget.SlideNavigationView;
import net.vellarex.club.commonwidget.event.NewYearLikeEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnKingKongClickListener;
import net.vellarex.club.commonwidget.listener.SlideNavigationViewListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.provider.IWorkbenchProvider;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.bean.CommonDigitalHumanConfigInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.CommonDigitalHumanDialog;
import net.vellarex.club.commonysh.listener.CommonDigitalHumanDialogListener;
import net.vellarex.club.commonysh.listener.OnCommonSelectChamberPopupWindowListener;
import net.vellarex.club.commonysh.listener.OnLiveActivityListener;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.commonysh.widget.CommonSelectChamberPopupWindow;
import net.vellarex.club.commonysh.widget.HomeFastOperationDialog;
import net.vellarex.club.commonysh.widget.LiveActivityView;
import net.vellarex.club.commonysh.widget.NewYearLikeView;
import net.vellarex.commonchamber.bean.ChamberBannerEntranceInfo;
import net.vellarex.commonchamber.bean.ChamberDetailInfo;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberOnlineInfo;
import net.vellarex.commonchamber.bean.ChamberProductInfo;
import net.vellarex.commonchamber.bean.ChamberSupplyDemandInfo;
import net.vellarex.commonchamber.bean.ChamberSupplyDemandListInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.request.ChamberPushOnlineTipsRequest;
import net.vellarex.commonchamber.utils.ChamberCacheUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 商协会首页V3版本:
 */
public class ChamberHomeFragmentV3 extends BaseFragment<CommonHolder> {
    /**
     * Starts true, and only an Is_Tab false argument turns it off. In that mode the joined-chamber
     * request is skipped, the chamber switch stays hidden, updateSwitchTabIcon does nothing and
     * goHome finishes the activity instead of sending Switch_Home.
     */
    private boolean mIsTab = true;
    private String mId;
    /**
     * Key sent with most presenter requests and stored through ChamberCacheUtils. It changes
     * together with mId, mName and mChamberLogo when another chamber is picked in the selector
     * popup.
     */
    private String mCKey;
    private String mName;
    /**
     * Starts empty so the tab-info response can fill it from the chamber's systemLogo. A logo
     * passed in arguments or chosen in the selector takes precedence, because that response writes
     * it only while it is null or empty.
     */
    private String mChamberLogo = "";
    private int mJoinStatus;
    private String mLabelId;
    /**
     * Null until Get_Chamber_Home_Tab_Info arrives, so onFollow ignores taps until then;
     * setFollowView keeps its follow flag in step with the button so the next tap picks follow or
     * unfollow correctly.
     */
    private ChamberDetailInfo mChamberDetailInfo;
    // 选择的商协会列表
    private List<CommonSelectChamberViewInfo> mSelectChamberList;
    /**
     * Raw joined list from Get_My_Joined_Chamber. The layout handler searches it for mId to decide
     * whether a changed template becomes a Switch_Chamber event; while it is null, every layout is
     * applied in place.
     */
    private ArrayList<ChamberInfo> mChamberList;
    // 头部选择标签
    private HomeTopLabelPopupWindow mHomeTopLabelPopupWindow;
    /**
     * Holds the tab pages shown in the ViewPager; setViewPager replaces its items each time a
     * column component is handled.
     */
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    // Tab list
    private List<ChamberDetailInfo.TabLstInfo> mTabList;
    /**
     * Last absolute app-bar offset seen by updateSwitchTabIcon, compared with the new one to
     * detect entering or leaving the fully collapsed position.
     */
    private int mAppBarVerticalOffset;
    /**
     * Null until the first offset callback, then fixed to the top view's bottom minus the status
     * bar height; this is the scroll distance over which the bar fades from transparent to opaque
     * white.
     */
    private Integer mBarBottom;
    /**
     * Last offset that repainted the bar. Once both it and the new offset are past mBarBottom the
     * bar is already opaque, so the listener skips the repaint.
     */
    private int mBarVerticalOffset;
    /**
     * Current bar colour, kept so the selector popup's dismiss listener can restore it after
     * onSwitch painted the bar with bg_primary.
     */
    private int mBarColor;
    // 分享商协会背景图片
    private static final String Share_Picture_Url = "https://cdn.example/app/share/common_ic_share_chamber_home_bg.png";

    /**
     * Content of the latest layout, set either from the arguments in initSkinPattern or from the
     * layout response; later section responses read its show flags to decide visibility.
     */
    private ChamberHomeLayoutInfo.ContentBean mLayoutContentInfo;
    /**
     * Set by the supply response and read by the demand response, which hides the whole
     * supply-demand view only when this and mDemandDataEmpty are both true. A response of another
     * type leaves the previous value.
     */
    private boolean mSupplyDataEmpty;
    private boolean mDemandDataEmpty;

    /**
     * 轮询请求
     */
    private Disposable mRollPolingDisposable;
    /**
     * Seconds used by Observable.interval both as the delay before the first poll and as the
     * period between polls.
     */
    private long mInterval = 5L;// 轮询请求的时间间隔
    /**
     * Rebuilt with the current key each time the layout is handled. The polling lambda reads this
     * field on every tick, so after a chamber change it polls with the new key without the
     * interval being restarted.
     */
    private ChamberPushOnlineTipsRequest mPullOnlineRequest;
    /**
     * Count of poll ticks so far, sent with each pull request; the pull response starts the tips
     * animation unconditionally only when it equals 1.
     */
    private int mWrapCount = 0;
    /**
     * Returned by the push-info response; onDestroy sends the delete request only when it is
     * non-empty, that is, only after that response arrived.
     */
    private String mRandomCode;

    /**
     * Set in onStart and subtracted in onStop to measure how long the page stayed on screen.
     */
    private long startTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retaining off the fragment is recreated on configuration changes, so state such as
        // the layout survives only through the arguments that initSkinPattern and initData read
        // again.
        setRetainInstance(false);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Skin is applied from the arguments before the layout id is returned, so the pattern is
        // already set when that layout is used.
        initSkinPattern();
        return R.layout.chamber_fragment_home_v3;
    }

    @Override
    public void initLayout() {
        // AppBarLayout滑动冲突
        AppBarLayout appBarLayout = f(R.id.abl, AppBarLayout.class);
        // The app bar's behavior is cast from the CoordinatorLayout params, which requires the
        // layout to declare an AppBarLayout.Behavior on it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // canDrag returning true lets the app bar be dragged by touches that start on the bar
        // itself, whatever the scroll state of the content below.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

        // The adapter takes this fragment and provides the tab pages built in
        // createFragmentBySettingHeadTitle.
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mHeadPageAdapter.setDestoryItem(true);
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mHeadPageAdapter);

        // Alpha 0 white, so the top bar starts transparent and the offset listener fades it in as
        // the page scrolls.
        mBarColor = Color.argb(0, 255, 255, 255);
    }

    @Override
    public void initEvent() {
        // Wires the scroll listener, the header and chamber-view listeners, the live-activity
        // listener, three click targets handled in onClick, and the tab navigation listener.
        f(R.id.abl, AppBarLayout.class).addOnOffsetChangedListener(mOnOffsetChangedListener);
        f(R.id.chtv, ChamberHomeTopView.class).setListener(mOnChamberHomeTopListener);
        f(R.id.chcv, ChamberHomeChamberView.class).setListener(mOnChamberHomeChamberListener);
        f(R.id.lav, LiveActivityView.class).setListener(mOnLiveActivityListener);
        $(R.id.rsiv_yunshangcard).listener(this);
        $(R.id.cl_digital_human).listener(this);
        $(R.id.ll_workbench).listener(this);
        f(R.id.snv, SlideNavigationView.class).setSlideNavigationViewListener(mSlideNavigationViewListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give null strings and a join status of 0; Is_Tab alone defaults to
            // true.
            mIsTab = bundle.getBoolean(HomeIntent.Is_Tab, true);
            mId = bundle.getString(ChamberIntents.Chamber_ID);
            mCKey = bundle.getString(ChamberIntents.Chamber_CKey);
            mName = bundle.getString(ChamberIntents.Chamber_Name);
            mJoinStatus = bundle.getInt(ChamberIntents.Chamber_Join_Status);
            mLabelId = bundle.getString(ChamberIntents.Label_Id);
            mChamberLogo = bundle.getString(ChamberIntents.Chamber_Logo);

            // 设置商协会key，供商协会相关接口使用
            ChamberCacheUtils.setCurrentCKey(mCKey);
        }

        // Only tab mode needs the joined list, since it feeds the chamber switcher and the
        // Switch_Chamber lookup in onBind.
        if (mIsTab) {
            $(ChamberPresenter.class).myJoindChamber();
        }
        // The top view is padded by the status bar height and the chamber view by that height plus
        // 44dp, so it starts below the top bar. Example: a 72 px status bar at density 3 gives 72
        // + 132 = 204 px for the chamber view.
        $(R.id.chtv).paddingTopPx(ResUtils.getStatusBarHeight());
        $(R.id.chcv).paddingTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(44));
        f(R.id.chtv, ChamberHomeTopView.class).showName(mIsTab);

        // A layout supplied in the arguments was already stored by initSkinPattern and is applied
        // directly; otherwise the layout is requested and arrives in onBind.
        if (mLayoutContentInfo == null) {
            getChamberHomeLayoutInfo();
        } else {
            handleChamberHomeLayoutInfo(mLayoutContentInfo);
        }

        // The supply-demand view gets the id from the arguments here, and again in the selector
        // listener when the chamber changes.
        f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setChamberId(mId);
    }

    private void initSkinPattern() {
        // Only a ChamberHomeLayoutInfo under this key sets the skin; anything else leaves
        // mLayoutContentInfo and the skin unchanged, and initData then requests the layout.
        Serializable serializable = getArguments().getSerializable(ChamberIntents.Chamber_Home_Layout_Info);
        if (serializable instanceof ChamberHomeLayoutInfo) {
            mLayoutContentInfo = ((ChamberHomeLayoutInfo) serializable).getContent();
            String pattern = mLayoutContentInfo.getTemplate().getKey();
            ChamberSkinUtils.setSkinPattern(this, pattern);
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Becoming visible sends the enter log; onStart sends the same log, so both a visibility
        // change and a restart are counted.
        if (isVisible) {
            ChamberLogUtils.sendChamberHomeFragmentV3EnterPageLog(this, mCKey);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //记录开始时间
        startTime = System.currentTimeMillis();
        // Resets the dwell timer and logs entry on every start, including a return from the
        // background.
        ChamberLogUtils.sendChamberHomeFragmentV3EnterPageLog(this, mCKey);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束时间减去开始时间=停留时间
        long times = System.currentTimeMillis() - startTime;
        ChamberLogUtils.sendChamberHomeFragmentV3ExposureLog(this, times);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Select_Label_Tab carries a tab id string and moves the pager to that tab when it is
        // already built.
        if (event.isIt(HomeEvent.Select_Label_Tab)) {
            String labelId = (String) event.getData();
            selectTab(labelId);
        }
        else if (event.isIt(ChamberEvent.Chamber_To_Top)) {
            // Expands the app bar, then sends Scroll_To_Top with the current page fragment's
            // hashCode as its data.
            f(R.id.abl, AppBarLayout.class).setExpanded(true);
            // 商协会滚动到顶部
            EventManager.send(ChamberEvent.Scroll_To_Top, mHeadPageAdapter.getCurrentFragment().hashCode());
        }
        else if (event.isIt(MyEvent.Change_Account)) {
            // An account change leaves this screen through goHome.
            goHome();
        }
        else if (event.isIt(NewYearLikeEvent.Like_Event)) {
        }
    }

    /**
     * Does nothing for an empty id or before any tabs exist. Otherwise the pager moves to the
     * first tab whose id matches; an id with no match leaves the current page unchanged.
     */
    private void selectTab(String tabId) {
        if (TextUtils.isEmpty(tabId)) {
            return;
        }

        if (mTabList == null || mTabList.isEmpty()) {
            return;
        }

        for (int i = 0; i < mTabList.size(); i++) {
            String id = mTabList.get(i).id;
            if (tabId.equals(id)) {
                ViewPager viewPager = f(R.id.vp, ViewPager.class);
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        // Each query while the fragment is not visible also cancels the animation on nylv; the
        // value returned is the superclass value unchanged.
        boolean visible = super.getUserVisibleHint();
        if (!visible) {
            if (f(R.id.nylv, NewYearLikeView.class) != null) {
                f(R.id.nylv, NewYearLikeView.class).cancelAnimator();
            }
        }
        return visible;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Three views are registered for clicks in initEvent: the card banner, the collapsed
        // digital-human entry and the workbench entry, each of which opens its page and sends a
        // click log.
        int viewId = v.getId();

        // 云商卡banner
        if (R.id.rsiv_yunshangcard == viewId) {
            YSCardRouteUtils.goYSCardGradeDetail((BaseActivity) getContext());
            ChamberLogUtils.sendT031ClickLog(38);
        }
        // 数字人
        else if (R.id.cl_digital_human == viewId) {
            MessageRouteUtil.goMessageDigitalHumanActivity(getActivity(), mCKey);
            ChamberLogUtils.sendT025ClickLog();
        }
        // 工作台
        else if (R.id.ll_workbench == viewId) {
            WorkbenchRouteUtil.goMfWorkbenchActivity(getActivity(), mCKey, mName);
            $(IWorkbenchProvider.class, new Object[]{"/net_vellarex_workbench/provider/WorkbenchProvider"}).sendT064ClickLog(mCKey, "1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delete request is built with the current key and random code, but it is sent only
        // when a push-info response supplied a code.
        ChamberPushOnlineTipsRequest request = new ChamberPushOnlineTipsRequest();
        request.setCkey(mCKey);
        request.setRandomCode(mRandomCode);
        if (!TextUtils.isEmpty(mRandomCode)) {
            $(ChamberPresenter.class).chamberHomeDelInfo(request);
        }

        // 销毁时，停止轮询
        if (mRollPolingDisposable != null && !mRollPolingDisposable.isDisposed()) {
            mRollPolingDisposable.dispose();
            mRollPolingDisposable = null;
        }
    }

    @Override
    public boolean onBind(String bindUrl, Object bindParams, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        // The layout response is applied either by rebuilding through Switch_Chamber or by
        // refreshing the views in place.
        if ("Get_Chamber_Home_Dynamic_Layout_Setting".equals(bindUrl)
                && data instanceof ChamberHomeLayoutInfo) {
            // 获取模板id，如果和之前的模板id不一致，则重新初始化
            String pattern = "";
            // On the first layout load pattern stays empty, so any non-empty new key counts as a
            // template change.
            if (mLayoutContentInfo != null) {
                pattern = mLayoutContentInfo.getTemplate().getKey();
            }

            ChamberHomeLayoutInfo homeLayoutInfo = (ChamberHomeLayoutInfo) data;
            mLayoutContentInfo = homeLayoutInfo.getContent();
            String newPattern = mLayoutContentInfo.getTemplate().getKey();
            // A different template key means the skin has to change, so the screen is rebuilt
            // through a Switch_Chamber event rather than updated in place. If the key is the same,
            // or the chamber is not in the joined list, the current views are refreshed directly.
            boolean isSwitched = false;
            // Example: old key a, new key b, and the joined list holds an entry whose id equals
            // mId, so the arguments are rewritten and Switch_Chamber is sent. With the same key,
            // or with mChamberList still null, handleChamberHomeLayoutInfo runs instead.
            if (!newPattern.equals(pattern) && mChamberList != null) {
                // 切换商协会
                for (ChamberInfo chamberInfo : mChamberList) {
                    if (chamberInfo.getId().equals(mId)) {
                        // The arguments are rewritten before the event is sent so a recreated
                        // screen reads the new chamber and layout from them.
                        updateArgumentsByChangeChamber(chamberInfo, homeLayoutInfo);
                        // 通知切换商协会，重新创建所有界面
                        EventManager.send(ChamberEvent.Switch_Chamber, chamberInfo);
                        isSwitched = true;
                    }
                }
            }
            if (!isSwitched) {
                // 直接更新界面
                handleChamberHomeLayoutInfo(mLayoutContentInfo);
            }
        }
        else if ("Get_Live_Activity_List".equals(bindUrl)) {
            // The section is shown only when the list is non-empty and the layout's activities
            // flag is set; a response of another type hides it.
            boolean isData = false;
            if (data instanceof ActivityLiveInfo) {
                ActivityLiveInfo activityLiveInfo = (ActivityLiveInfo) data;
                List<ActivityLiveInfo> infoList = activityLiveInfo.getList();
                isData = infoList != null && !infoList.isEmpty();
                f(R.id.lav, LiveActivityView.class).setData(infoList);
            }
            $(R.id.lav).visible(isData && mLayoutContentInfo.isShowActivities());
        }
        else if ("Get_Chamber_Product_List".equals(bindUrl)) {
            // When no layout is held, the template key stays null and the goods flag stays false,
            // which hides the product section.
            String pattern = null;
            boolean isShowGoods = false;
            if (mLayoutContentInfo != null) {
                ChamberHomeLayoutInfo.TemplateBean template = mLayoutContentInfo.getTemplate();
                if (template != null) {
                    pattern = template.getKey();
                }
                isShowGoods = mLayoutContentInfo.isShowGoods();
            }
            boolean isData = false;
            if (data instanceof ChamberProductInfo) {
                ChamberProductInfo productInfo = (ChamberProductInfo) data;
                List<ChamberProductInfo.ListDTO> list = productInfo.getList();
                f(R.id.chpv, ChamberHomeProductView.class)
                        .setCKey(mCKey)
                        .setChamberName(mName)
                        .setChamberProductData(list, pattern);
                isData = !list.isEmpty();
            }
            $(R.id.chpv).visible(isData && isShowGoods);
        }
        else if ("Get_My_Joined_Chamber".equals(bindUrl)) {
            // The selector list is cleared before parsing, so a response that is not a list leaves
            // it empty and hides the switch.
            if (mSelectChamberList == null) {
                mSelectChamberList = new ArrayList<>();
            } else {
                mSelectChamberList.clear();
            }

            if (data instanceof ArrayList<?>) {
                mChamberList = (ArrayList<ChamberInfo>) data;
                for (ChamberInfo chamberInfo : mChamberList) {
                    CommonSelectChamberViewInfo selectChamberViewInfo = new CommonSelectChamberViewInfo();
                    selectChamberViewInfo.setId(chamberInfo.getId());
                    selectChamberViewInfo.setImage(chamberInfo.getSystemLogo());
                    selectChamberViewInfo.setName(chamberInfo.getName());
                    selectChamberViewInfo.setCKey(chamberInfo.getCkey());
                    mSelectChamberList.add(selectChamberViewInfo);
                }
            }

            // Example: one joined chamber gives size 1 and hides the switch; two or more show it,
            // and only in tab mode.
            boolean isShow = mIsTab && mSelectChamberList.size() > 1;
            f(R.id.chcv, ChamberHomeChamberView.class).showSwitch(isShow);
        }
        else if ("Check_Workbench_Permission".equals(bindUrl)) {
            // The workbench entry is shown only for a successful response whose data is Boolean
            // true; failure or any other data hides it.
            if (isSuccess) {
                if (data instanceof Boolean) {
                    Boolean status = (Boolean) data;
                    f(R.id.chtv, ChamberHomeTopView.class).showWorkbench(status);
                } else {
                    f(R.id.chtv, ChamberHomeTopView.class).showWorkbench(false);
                }
            } else {
                f(R.id.chtv, ChamberHomeTopView.class).showWorkbench(false);
            }
        }
        else if ("Get_Member_Freeze_Status".equals(bindUrl)) {
            // Closes the loading state first. A frozen value of 0 shows the freeze dialog; any
            // other integer opens the member list.
            $(LoadingProxy.class).close();
            if (data instanceof Integer) {
                Integer frozen = (Integer) data;
                if (frozen == 0) {
                    DialogUtils.show(getActivity(), R.string.common_tips, R.string.chamber_freeze_tips, null, null, null, R.string.common_i_see);
                } else {
                    // 解冻状态
                    OrganizationRouteUtil.goMemberListActivity(getActivity(), mCKey, mName);
                }
            }
        }
        else if ("Post_Follow_Chamber".equals(bindUrl)) {
            // On success the follow state is updated and a formatted success toast is shown; a
            // failed follow leaves the state unchanged.
            if (isSuccess) {
                // 设置为已关注
                setFollowView(true);
                // 展示成功信息
                String message = String.format(ResUtils.getString(R.string.common_success_format), ResUtils.getString(R.string.common_follow));
                ToastUtils.showToast(message);
            }
        }
        else if ("Post_Unfollow_Chamber".equals(bindUrl)) {
            // A successful unfollow only resets the button and broadcasts the change; it shows no
            // toast.
            if (isSuccess) {
                // 设置为未关注
                setFollowView(false);
            }
        }
        else if ("Get_Chamber_Supply_List".equals(bindUrl)) {
            // The supply flag is stored first, and the demand request is sent at the end of this
            // branch, so the demand handler sees both flags and can hide the section only when
            // both lists are empty.
            if (data instanceof ChamberSupplyDemandInfo) {
                ChamberSupplyDemandInfo supplyDemandInfo = (ChamberSupplyDemandInfo) data;
                List<ChamberSupplyDemandListInfo> list = supplyDemandInfo.getList();
                mSupplyDataEmpty = list == null || list.isEmpty();
                // 供应列表不为空才显示
                if (!mSupplyDataEmpty) {
                    f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setSupplyData(list);
                } else {
                    f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setSupplyVisible(false);
                }
            }
            // 供应部分为空时隐藏
            $(R.id.chsdv).visible(!mSupplyDataEmpty && mLayoutContentInfo.isShowDemand());
            // Demand list for this chamber id: page 1, 3 items, type "2", matching the supply
            // request's page and size.
            $(ChamberPresenter.class).getChamberDemandList(mId, 1, 3, "2");
        }
        else if ("Get_Chamber_Demand_List".equals(bindUrl)) {
            // An empty demand list hides only the demand part; the whole view stays visible while
            // supply has data and the layout's demand flag is set.
            if (data instanceof ChamberSupplyDemandInfo) {
                ChamberSupplyDemandInfo supplyDemandInfo = (ChamberSupplyDemandInfo) data;
                List<ChamberSupplyDemandListInfo> list = supplyDemandInfo.getList();
                mDemandDataEmpty = list == null || list.isEmpty();
                if (!mDemandDataEmpty) {
                    f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setSupplyDemandData(list);
                } else {
                    f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setDemandVisible(false);
                }
            }
            // 供需部分，供应和需求部分都为空时隐藏
            $(R.id.chsdv).visible(!(mSupplyDataEmpty && mDemandDataEmpty) && mLayoutContentInfo.isShowDemand());
        }
        else if ("Entrance_Pass_Purview".equals(bindUrl)) {
            // A passing status opens the member list. Otherwise status "1", "2" or "4" shows the
            // apply-to-join dialog and "3" shows the freeze dialog; other statuses do nothing.
            if (data instanceof OrganizationPreviewStatusInfo) {
                OrganizationPreviewStatusInfo previewStatusInfo = (OrganizationPreviewStatusInfo) data;
                if (previewStatusInfo.getPass()) {
                    // 通过
                    OrganizationRouteUtil.goMemberListActivity(getActivity(), mCKey, mName);
                } else {
                    // 申请中
                    if ("1".equals(previewStatusInfo.getStatus())
                            || "2".equals(previewStatusInfo.getStatus())
                            || "4".equals(previewStatusInfo.getStatus())) {
                        DialogUtils.show(getActivity(), R.string.common_tips, R.string.chamber_please_apply_to_join_tips_1, null, null, null, R.string.common_all_right);
                    }
                    // 冻结
                    else if ("3".equals(previewStatusInfo.getStatus())) {
                        DialogUtils.show(getActivity(), R.string.common_tips, R.string.chamber_freeze_tips_1, null, null, null, R.string.common_i_see);
                    }
                }
            }
        }
        else if ("Get_Yun_Shang_Card".equals(bindUrl)) {
            // Example: open flag true, card not received and a non-empty banner url show the
            // banner with an 8dp top margin; any one failing hides it and sets the margin to 0.
            if (data instanceof ChamberBannerEntranceInfo) {
                ChamberBannerEntranceInfo bannerEntranceInfo = (ChamberBannerEntranceInfo) data;
                // 三个条件都是true 展示
                boolean showBanner = bannerEntranceInfo.isOpenFlag()
                        && !bannerEntranceInfo.isUserReceiveCard()
                        && !net.vellarex.club.commonysh.utils.TextUtils.isNull(bannerEntranceInfo.getBannerUrl());
                int topDp = showBanner ? 8 : 0;
                $(R.id.rsiv_yunshangcard)
                        .image(bannerEntranceInfo.getBannerUrl())
                        .visible(showBanner)
                        .marginTopDp(topDp);
            }
        }
        else if ("Get_Digital_Human_Dialog_Info".equals(bindUrl)) {
            // Avatar and name are set in both cases. When both the popup flag and the switch
            // status are set, the dialog opens and the collapsed entry is hidden; otherwise the
            // entry's visibility follows the switch status.
            if (data instanceof CommonDigitalHumanConfigInfo) {
                CommonDigitalHumanConfigInfo digitalHumanConfigInfo = (CommonDigitalHumanConfigInfo) data;
                $(R.id.iv_digital_human_header).image(digitalHumanConfigInfo.getAvatarUrl());
                $(R.id.tv_clones_title).text(digitalHumanConfigInfo.getAiName());
                boolean isFrequency = digitalHumanConfigInfo.isPopupFlag()
                        && digitalHumanConfigInfo.isSwitchStatus();
                // 频率判断
                if (isFrequency) {
                    $(CommonDigitalHumanDialog.class)
                            .setDigitalHumanInfo(digitalHumanConfigInfo)
                            .setDialogListener(mDigitalHumanDialogListener)
                            .show();
                    // 展开过后直接隐藏折叠
                    $(R.id.cl_digital_human).visible(false);
                } else {
                    $(R.id.cl_digital_human).visible(digitalHumanConfigInfo.isSwitchStatus());
                }
            }
        }
        else if ("Chamber_Home_Pull_Info".equals(bindUrl)) {
            if (data instanceof List) {
                List list = (List) data;
                List<View> ll_online_view_list = new ArrayList<>();
                int pageNumber = 1;
                // An empty list adds no views, so the animator keeps what it already holds.
                if (!list.isEmpty()) {
                    // 每3条数据一页
                    for (int i = (pageNumber - 1) * 3; i < list.size(); i = (pageNumber - 1) * 3) {
                        // Items are grouped three per page. Example: 7 items give subLists [0,3),
                        // [3,6) and [6,7), so three tip views are built and the loop ends when i
                        // reaches 9.
                        List subList = list.subList(i, Math.min(i + 3, list.size()));
                        pageNumber++;
                        ChamberManagerOnLineTipsView managerOnLineTipsView = new ChamberManagerOnLineTipsView(getActivity());
                        managerOnLineTipsView.addData(subList);
                        ll_online_view_list.add(managerOnLineTipsView);
                    }
                    // On the first poll tick the views are added and the animation is started
                    // unconditionally; on later ticks it is started only when it is not already
                    // playing.
                    if (mWrapCount == 1) {
                        f(R.id.ll_online_tips, FadeAnimatorView.class).addDataViews(ll_online_view_list).start();
                    } else {
                        if (!ll_online_view_list.isEmpty()) {
                            f(R.id.ll_online_tips, FadeAnimatorView.class).addDataViews(ll_online_view_list);
                            if (!f(R.id.ll_online_tips, FadeAnimatorView.class).isIsPlay()) {
                                f(R.id.ll_online_tips, FadeAnimatorView.class).start();
                            }
                        }
                    }
                }
            }
        }
        else if ("Chamber_Home_Push_Info".equals(bindUrl)) {
            // Stores the random code that onDestroy later sends in the delete request.
            if (data instanceof ChamberOnlineInfo) {
                ChamberOnlineInfo chamberOnlineInfo = (ChamberOnlineInfo) data;
                mRandomCode = chamberOnlineInfo.getRandomCode();
            }
        }
        else if ("Get_Chamber_Home_Tab_Info".equals(bindUrl)) {
            // Stores the detail for onFollow and setFollowView, and shows its follow state on the
            // chamber view.
            if (data instanceof ChamberDetailInfo) {
                mChamberDetailInfo = (ChamberDetailInfo) data;
                // 显示关注状态
                f(R.id.chcv, ChamberHomeChamberView.class).setFollow(mChamberDetailInfo.isFollowChamber());

                ChamberDetailInfo.ChamberInfo chamber = mChamberDetailInfo.getChamber();
                // The logo is taken from the detail only while none is known;
                // setChamberHomeChamberView then refreshes the header with it and mName.
                if (TextUtils.isEmpty(mChamberLogo) && chamber != null) {
                    mChamberLogo = chamber.systemLogo;
                    // 更新商协会logo和名称显示
                    setChamberHomeChamberView();
                }
            }
        }

        return super.onBind(bindUrl, bindParams, info, data, response, isSuccess);
    }

    /**
     * Writes the target chamber into the fragment arguments. Is_Tab is forced true, join status
     * and label id are kept from the current screen, and the layout is stored so that
     * initSkinPattern applies its skin and initData skips the layout request when the screen is
     * rebuilt.
     */
    private void updateArgumentsByChangeChamber(ChamberInfo chamberInfo, ChamberHomeLayoutInfo homeLayoutInfo) {
        Bundle arguments = getArguments();
        arguments.putBoolean(HomeIntent.Is_Tab, true);
        arguments.putString(ChamberIntents.Chamber_ID, chamberInfo.getId());
        arguments.putString(ChamberIntents.Chamber_CKey, chamberInfo.getCkey());
        arguments.putString(ChamberIntents.Chamber_Name, chamberInfo.getName());
        arguments.putInt(ChamberIntents.Chamber_Join_Status, mJoinStatus);
        arguments.putString(ChamberIntents.Label_Id, mLabelId);
        arguments.putString(ChamberIntents.Chamber_Logo, chamberInfo.getSystemLogo());
        arguments.putSerializable(ChamberIntents.Chamber_Home_Layout_Info, homeLayoutInfo);
    }

    /**
     * Section requests and visibility come first because updateSortComponentByChamberLayoutInfo
     * reads those visibilities when it clears the top margin after the king-kong view, and its
     * skin margins must override the margins set here.
     */
    private void handleChamberHomeLayoutInfo(ChamberHomeLayoutInfo.ContentBean layoutInfo) {
        // 获取首页相关数据
        getChamberHomeRelateData(layoutInfo);

        // 更新和排序无关的界面
        updateNotSortComponentByChamberLayoutInfo(layoutInfo);

        // 更新和排序相关的界面
        updateSortComponentByChamberLayoutInfo(layoutInfo);
    }

    /**
     * The layout is passed to the chamber view before it is asked to update from it.
     */
    private void updateNotSortComponentByChamberLayoutInfo(ChamberHomeLayoutInfo.ContentBean layoutInfo) {
        f(R.id.chcv, ChamberHomeChamberView.class).setChamberHomeLayoutInfo(layoutInfo);
        f(R.id.chcv, ChamberHomeChamberView.class).updateViewByChamberHomeLayoutInfo();
    }

    /**
     * Sends the push-info and polling setup, the digital-human and card-banner requests, the
     * recently-used and home-info requests, and the workbench check for logged-in users. It then
     * sets section visibility from the layout flags and starts each component's own request in
     * component order.
     */
    private void getChamberHomeRelateData(ChamberHomeLayoutInfo.ContentBean layoutInfo) {
        mPullOnlineRequest = new ChamberPushOnlineTipsRequest();
        mPullOnlineRequest.setCkey(mCKey);

        // Push info returns the random code; polling then starts and keeps at most one interval,
        // whatever the number of times the layout is handled.
        $(ChamberPresenter.class).chamberHomePushInfo(mPullOnlineRequest);

        // 开启轮询
        startPolling();

        // 获取数字人Dialog弹窗信息
        $(CommonYshPresenter.class).getDigitalHumanDialogConfig(mCKey);
        // 获取banner入口配置
        $(ChamberPresenter.class).getYunShangCardBanner(mCKey);

        $(R.id.chsdv).visible(false);

        $(ChamberPresenter.class).postRecentlyUsedChamber(mId);
        setChamberHomeChamberView();

        // The workbench permission is checked only for logged-in users; otherwise the workbench
        // entry keeps its current visibility.
        if (UserInfoManager.isLogin()) {
            $(WorkbenchPresenter.class).checkWorkbenchPermission(mCKey);
        }
        getChamberHomeInfo();

        // Components come from the layout in server order; only the first matching type in the if
        // chain is handled for each entry.
        List<ChamberHomeLayoutInfo.ComponentListBean> components = layoutInfo.getComponentList();

        // 更新一些无需接口，或者提前请求完毕的界面显示
        $(R.id.cbv_banner).visible(layoutInfo.isShowBanner());
        // Visibility here comes only from the layout flags; later responses for activities, goods
        // and supply-demand can hide their sections again when the data is empty.
        $(R.id.kkv).visible(layoutInfo.isShowKong());
        $(R.id.ccav_central_advertising).visible(layoutInfo.isShowAdvertising());
        $(R.id.lav).visible(layoutInfo.isShowActivities());
        $(R.id.chpv).visible(layoutInfo.isShowGoods());
        $(R.id.chsdv).visible(layoutInfo.isShowDemand());
        for (int i = 0; i < components.size(); i++) {
            ChamberHomeLayoutInfo.ComponentListBean componentListBean = components.get(i);
            // 轮播图
            if (componentListBean.isCarousel()) {
                // A shown banner gets a 23dp top margin here, which the skin margins in
                // updateSortComponentByChamberLayoutInfo may replace when the banner is the first
                // component.
                boolean isShowBanner = layoutInfo.isShowBanner();
                $(R.id.cbv_banner).marginTopDp(isShowBanner ? 23 : 0);
                f(R.id.cbv_banner, ChamberBannerView.class)
                        .setData(ChamberSkinUtils.transferBannerList(componentListBean));
                f(R.id.cbv_banner, ChamberBannerView.class)
                        .setDelegate(mDelegate);
            }
            // 金刚区
            else if (componentListBean.isKong()) {
                // The king-kong view is set up with the chamber id, key, name and the logo known
                // at this moment.
                f(R.id.kkv, ChamberKingKongView.class)
                        .initView(componentListBean, mId, mCKey, mName, mChamberLogo);
            }
            // 中心广告
            else if (componentListBean.isAdvertising()) {
                // A shown central advertising view gets an 8dp top margin and loads its own data.
                boolean isShowAdvertising = layoutInfo.isShowAdvertising();
                $(R.id.ccav_central_advertising).marginTopDp(isShowAdvertising ? 8 : 0);
                f(R.id.ccav_central_advertising, ChamberCentralAdvertisingView.class).initData();
            }
            // 活动
            else if (componentListBean.isActivities()) {
                // 获取活动列表
                getLiveActivityList();
            }
            // 商品
            else if (componentListBean.isGoods()) {
                // 获取商品列表
                getChamberProductList();
            }
            // 供需
            else if (componentListBean.isDemand()) {
                // 获取供应列表
                getSupplyDemandList();
            }
            // 栏目
            else if (componentListBean.isColumn()) {
                // 初始化栏目
                hideSlideNavigationView();
                // The column component replaces the tab list: navigation is hidden first, then the
                // column list is turned into JSON and parsed back as TabLstInfo, so the tab pages
                // come from this layout only.
                List<ChamberHomeLayoutInfo.ComponentListBean.ListBean> list = componentListBean.getList();
                mTabList = null;
                if (list != null && !list.isEmpty()) {
                    String tabListString = GsonUtils.creatJsonString(list);
                    mTabList = GsonUtils.creatArray(tabListString, ChamberDetailInfo.TabLstInfo.class);
                }
                // With no columns mTabList stays null and setViewPager returns, leaving the
                // navigation hidden.
                setViewPager();
            }
        }
    }

    private void getChamberHomeLayoutInfo() {
        // The response arrives in onBind under Get_Chamber_Home_Dynamic_Layout_Setting.
        $(ChamberPresenter.class).getChamberHomeLayoutInfo(mCKey);
    }

    private void getLiveActivityList() {
        // No request is sent without a key, so the activities section keeps the visibility set
        // from the layout flags.
        if (TextUtils.isEmpty(mCKey)) {
            return;
        }
        $(ChamberPresenter.class).getLiveActivityList(mCKey, 1, 6);
    }

    private void getChamberProductList() {
        // Products for the current key: page 1, 3 items.
        $(ChamberPresenter.class).getChamberProductList(mCKey, 1, 3);
    }

    /**
     * Only the supply list is requested here; its response requests the demand list, so the two
     * are always fetched in that order.
     */
    private void getSupplyDemandList() {
        // 首页3个
        $(ChamberPresenter.class).getChamberSupplyList(mId, 1, 3, "1");
    }

    private void getChamberHomeInfo() {
        // The result arrives as Get_Chamber_Home_Tab_Info and fills mChamberDetailInfo.
        $(ChamberPresenter.class).getChamberHomeInfo(mId);
    }

    private void updateSortComponentByChamberLayoutInfo(ChamberHomeLayoutInfo.ContentBean layoutInfo) {
        // Chains the section views vertically in component order by setting each view's
        // topToBottom to the view before it, then places the third-screen background and adjusts
        // margins for the skin.
        String pattern = layoutInfo.getTemplate().getKey();

        List<ChamberHomeLayoutInfo.ComponentListBean> components = layoutInfo.getComponentList();

        // The chamber view always heads the chain; column components and unknown types add nothing
        // to it.
        List<Integer> list = new ArrayList<>();
        list.add(R.id.chcv);
        for (int i = 0; i < components.size(); i++) {
            ChamberHomeLayoutInfo.ComponentListBean componentListBean = components.get(i);
            // 轮播图
            if (componentListBean.isCarousel()) {
                list.add(R.id.cbv_banner);
                f(R.id.cbv_banner, ChamberBannerView.class).setStyleInfo(componentListBean);
                f(R.id.cbv_banner, ChamberBannerView.class).updateViewWithStyleInfo();
            }
            // 金刚区
            else if (componentListBean.isKong()) {
                list.add(R.id.kkv);
            }
            // 中心广告
            else if (componentListBean.isAdvertising()) {
                list.add(R.id.ccav_central_advertising);
            }
            // 活动
            else if (componentListBean.isActivities()) {
                list.add(R.id.lav);
            }
            // 商品
            else if (componentListBean.isGoods()) {
                list.add(R.id.chpv);
            }
            // 供需
            else if (componentListBean.isDemand()) {
                list.add(R.id.chsdv);
            }

        }

        // 第一个大于5个放在index = 3, 否则放在index = 2
        int index = list.size() > 5 ? 3 : 2;
        // Example: carousel, king-kong and goods give [chcv, banner, kkv, chpv], size 4, so the
        // card banner goes to index 2. With five or more components the size before insertion
        // exceeds 5 and it goes to index 3.
        list.add(index, Integer.valueOf(R.id.rsiv_yunshangcard));
        // The bottom placeholder always ends the chain, below the last section.
        list.add(R.id.v_bottom_holder);// 底部占位View放在末尾
        // Each view from the second on is attached below its predecessor, so the vertical order
        // equals the list order.
        for (int i = 1; i < list.size(); i++) {
            int targetViewId = (int) list.get(i - 1);
            int startViewId = (int) list.get(i);
            View view = $(startViewId).getView();
            ((ConstraintLayout.LayoutParams) view.getLayoutParams()).topToBottom = targetViewId;
        }

        // 排序修改后，更正第三屏背景View位置
        index = list.indexOf(R.id.kkv);
        // The king-kong index is taken from the chain before the skin branches below change any
        // margins.
        ConstraintLayout.LayoutParams threePageParams = (ConstraintLayout.LayoutParams) $(R.id.v_third_bg).getView().getLayoutParams();
        // Party-building skin anchors the background below the second view in the chain with 11dp,
        // gives the third view 15dp and the king-kong view 8dp.
        if (ChamberSkinUtils.isPartyBuildingSkin(pattern)) {
            threePageParams.topToBottom = list.get(1);
            threePageParams.topMargin = (int) ResUtils.dpToPx(11);

            $(list.get(2)).marginTopDp(15);
            $(R.id.kkv).marginTopDp(8);
        } else if (ChamberSkinUtils.isYellowSkin(pattern)) {
            // Yellow skin anchors the background below the chamber view with 14dp, gives the
            // second view 14dp and removes the king-kong top margin.
            threePageParams.topToBottom = list.get(0);
            threePageParams.topMargin = (int) ResUtils.dpToPx(14);

            $(list.get(1)).marginTopDp(14);
            $(R.id.kkv).marginTopDp(0);
        } else {
            // Any other skin anchors the background below the chamber view with 14dp, gives the
            // second view 32dp and the king-kong view 14dp.
            threePageParams.topToBottom = list.get(0);
            threePageParams.topMargin = (int) ResUtils.dpToPx(14);

            $(list.get(1)).marginTopDp(32);
            $(R.id.kkv).marginTopDp(14);
        }

        // 金刚区之后第一个可见的组件去掉上边距
        for (int i = index + 1; i < list.size(); i++) {
            // The first visible view after the king-kong view loses its top margin, overriding any
            // skin margin set above. Without a king-kong view indexOf returns -1, so the scan
            // starts at position 0, the chamber view.
            if ($(list.get(i)).visible()) {
                $(list.get(i)).marginTopDp(0);
                break;
            }
        }

        // The layout params were changed in place, so the container is asked to lay out again to
        // apply the new chain and margins.
        $(R.id.cl_top).requestLayout();
    }

    // 隐藏 tab 组件
    private void hideSlideNavigationView() {
        // Clears the tab list and hides the navigation and its split line; setViewPager shows them
        // again only for more than one tab.
        mTabList = null;
        $(R.id.snv).visible(false);
        $(R.id.view_spilt_line).visible(false);
    }

    private void setViewPager() {
        // Nothing is built without tabs, so the pager keeps its previous pages.
        if (mTabList == null || mTabList.isEmpty()) {
            return;
        }
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        SlideNavigationView slideNavigationView = f(R.id.snv, SlideNavigationView.class);
        // A single tab still gets its page, but the navigation and split line stay hidden.
        if (mTabList.size() > 1) {
            slideNavigationView.setVisibility(View.VISIBLE);
            $(R.id.view_spilt_line).visible(true);
        }

        List<String> list = new ArrayList<>();
        int currentItem = 0;

        // The page whose id equals mLabelId becomes the current item; with no label or no match
        // the first page is used.
        for (int i = 0; i < mTabList.size(); i++) {
            ChamberDetailInfo.TabLstInfo columnInfo = mTabList.get(i);
            if (!TextUtils.isEmpty(mLabelId) && mLabelId.equals(columnInfo.id)) {
                currentItem = i;
            }
            list.add(columnInfo.columnName);

        }

        // The items are set before the current item, so the index refers to the new pages.
        mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(mTabList));
        viewPager.setCurrentItem(currentItem);

        // The navigation receives the column names in page order together with the pager it
        // controls.
        slideNavigationView.setParams(list, viewPager);

        // 指定跳转到某个Tab时，折叠AppBarLayout
        if (!TextUtils.isEmpty(mLabelId)) {
            // A requested label collapses the app bar even when no tab matched it.
            f(R.id.abl, AppBarLayout.class).setExpanded(false);
        }
    }

    // 根据设置的顶部导航标题列表，创建出对应的Fragment
    private List<Fragment> createFragmentBySettingHeadTitle(List<ChamberDetailInfo.TabLstInfo> list) {
        // One ChamberHomeFragment per tab, each carrying the column id and the current chamber
        // fields; only the first page gets Is_Home.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ChamberDetailInfo.TabLstInfo columnsBean = list.get(i);
            ChamberHomeFragment fragment = new ChamberHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ChamberIntents.Content_Column_Id, columnsBean.id);
            bundle.putString(ChamberIntents.Chamber_ID, mId);
            bundle.putString(ChamberIntents.Chamber_CKey, mCKey);
            bundle.putString(ChamberIntents.Chamber_Name, mName);
            bundle.putString(ChamberIntents.Chamber_Logo, mChamberLogo);
            bundle.putInt(ChamberIntents.Chamber_Join_Status, mJoinStatus);
            // 第一个是首页
            if (i == 0) {
                bundle.putBoolean(ChamberIntents.Is_Home, true);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        return fragmentList;
    }

    // 设置关注view显示
    private void setFollowView(boolean isFollow) {
        // Updates the stored detail so the next onFollow tap sees the new state, then the button,
        // then broadcasts Chamber_Follow_Update with this chamber's key.
        mChamberDetailInfo.setFollowChamber(isFollow);
        f(R.id.chcv, ChamberHomeChamberView.class).setFollow(isFollow);
        // 发送事件
        ChamberInfo info = new ChamberInfo();
        info.setCkey(mCKey);
        info.setFollowChamber(isFollow);
        EventManager.send(ChamberEvent.Chamber_Follow_Update, info);
    }

    // 跳转活动专区
    private void goToActivityChamberActivity() {

        // The activity zone opens only from the callback passed to LoginUtils.goLoginPage.
        LoginUtils.goLoginPage(getActivity(), isLog -> {
            ActivityRouteUtil.goToActivityChamberActivity(getActivity(), mCKey, mName, mChamberLogo);
        });
    }

    // 跳转H5页面
    private void goH5Page(String url, String title) {
        WebRouteUtil.goCommonH5Activity(getActivity(), url, title);
    }

    /**
     * Sends true when the offset reaches the full scroll range from below and false when it leaves
     * it. Example: range 600, previous 580, new 600 sends true; previous 600, new 590 sends false;
     * 300 to 320 sends nothing.
     */
    private void updateSwitchTabIcon(int offset) {
        if (!mIsTab) {
            return;
        }

        int totalScrollRange = f(R.id.abl, AppBarLayout.class).getTotalScrollRange();
        if (mAppBarVerticalOffset != offset && mAppBarVerticalOffset < totalScrollRange && offset == totalScrollRange) {
            EventManager.send(MainEvent.Switch_Home_Bottom_Icon, true);
        } else if (mAppBarVerticalOffset != offset && mAppBarVerticalOffset == totalScrollRange && offset < totalScrollRange) {
            EventManager.send(MainEvent.Switch_Home_Bottom_Icon, false);
        }

        mAppBarVerticalOffset = offset;
    }

    /**
     * Closes an open selector popup first. Tab mode sends Switch_Home; otherwise the hosting
     * activity is finished.
     */
    private void goHome() {
        // 显示中要隐藏
        if ($(CommonSelectChamberPopupWindow.class).isShow()) {
            $(CommonSelectChamberPopupWindow.class).dismiss();
        }
        if (mIsTab) {
            EventManager.send(HomeEvent.Switch_Home);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Shows the join prompt with cancel and join buttons; the join button opens the apply page
     * through mCustomBaseDialogListener.
     */
    private void showDialog(int message) {
        DialogUtils.show(getActivity(),
                message,
                mCustomBaseDialogListener,
                null,
                R.string.cancel,
                R.string.common_to_join_chamber_association);
    }

    private void shareChamber(View view) {
        // Renders the share card into a 375 by 300 dp bitmap, passes it as both image arguments to
        // ShareUtils.shareChamber, and closes the loading state that onShare opened.
        Bitmap bitmap = BitmapUtils.getBitmap(view, (int) ResUtils.dpToPx(375), (int) ResUtils.dpToPx(300));
        ShareUtils.shareChamber(UserInfoManager.getNickName(),
                mName,
                bitmap,
                bitmap,
                mId,
                mCKey,
                null);

        $(LoadingProxy.class).close();// 关闭Loading状态
    }

    /**
     * Refreshes the header with the current logo and name; called for each layout and again when
     * the tab info supplies a missing logo.
     */
    private void setChamberHomeChamberView() {
        f(R.id.chcv, ChamberHomeChamberView.class)
                .setImage(mChamberLogo)
                .setName(mName);
    }

    /**
     * The dialog's confirm result decides whether the collapsed digital-human entry is shown
     * again.
     */
    private final CommonDigitalHumanDialogListener mDigitalHumanDialogListener = new CommonDigitalHumanDialogListener() {
        @Override
        public void onConfirm(boolean isExpand) {
            // 数字人列表是否折叠
            $(R.id.cl_digital_human).visible(isExpand);
        }
    };

    private final OnKingKongClickListener mOnKingKongClickListener = new OnKingKongClickListener() {
        @Override
        public void onKingKongClick(KingKongViewInfo info) {

            ChamberLogUtils.sendT008ClickLog(info);

            switch (info.getCustomType()) {
                // 关于商协会
                case 1:
                    ChamberRouteUtils.goToAboutChamberActivity(mCKey, getActivity());
                    break;
                // 活动直播
                case 2:
                    goToActivityChamberActivity();
                    break;
                // 商协会商城
                case 3:
                    WeChatUtils.openMallMiniProgram(getContext(), String.format(AppGradles.Mall_Chamber_Shop, mCKey));
                    break;
                // 商协会荣誉
                case 4:
                    ChamberRouteUtils.goToChamberHonorActivity(mCKey, getActivity());
                    break;
                // 领导风采
                case 5:
                    ChamberRouteUtils.goChamberLeadershipStyle(getActivity(), mCKey);
                    break;
                // 成员列表
                case 6:
                    OrganizationPresenter presenter = $(OrganizationPresenter.class);
                    presenter.entrancePassPurview(mCKey, "1");
                    break;
                // 人气对接
                case 7:
                    SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(getActivity(), false, mId);
                    break;
                // 图片直播
                case 8:
                    PictureLiveRouteUtil.goPictureLiveChamberListActivity(getActivity(), mCKey);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the label popup anchored to the more button, marking the current page as selected when
     * the popup is first built.
     */
    private final SlideNavigationViewListener mSlideNavigationViewListener = new SlideNavigationViewListener() {
        @Override
        public void onShowMore(View view, List<String> titleList) {
            ViewPager viewPager = f(R.id.vp, ViewPager.class);
            int currentItem = viewPager.getCurrentItem();

            // The popup and its labels are built only once, so titles passed on later taps are not
            // used.
            if (mHomeTopLabelPopupWindow == null) {
                mHomeTopLabelPopupWindow = new HomeTopLabelPopupWindow(getActivity());

                if (titleList != null && !titleList.isEmpty()) {
                    List<HomeTopLabelInfo> list = new ArrayList<>();
                    for (int i = 0; i < titleList.size(); i++) {
                        String item = titleList.get(i);
                        HomeTopLabelInfo labelInfo = new HomeTopLabelInfo();
                        labelInfo.setName(item);
                        if (i == currentItem) {
                            labelInfo.setSelect(true);
                        }
                        list.add(labelInfo);
                    }
                    mHomeTopLabelPopupWindow.setList(list).setHomeTopLabelPopupWindowListener(mHomeTopLabelPopupWindowListener);
                }
            }
            // Every tap shows the popup with the current page index, even when no title list was
            // ever given.
            mHomeTopLabelPopupWindow.show(view, currentItem);
        }
    };

    /**
     * Selecting a label moves the pager to the same position, since labels were built in page
     * order.
     */
    private final HomeTopLabelPopupWindowListener mHomeTopLabelPopupWindowListener = new HomeTopLabelPopupWindowListener() {

        @Override
        public void onHomeTopLabelClick(int position) {
            ViewPager viewPager = f(R.id.vp, ViewPager.class);
            viewPager.setCurrentItem(position);
        }

    };

    /**
     * Routes banner clicks by type: 1 opens a news article by id, 3 opens a mini program with the
     * id formatted into the invite path, and 4 opens an H5 page with the model's url and title.
     */
    private final BGABanner.Delegate<ImageView, BaseBannerViewInfo> mDelegate = new BGABanner.Delegate<ImageView, BaseBannerViewInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {

            if (model == null) {
                return;
            }

            // Any other type opens nothing, but still sends the click log below.
            int type = model.getType();
            String articleId = model.getArticleId();

            // 1: 资讯文章，3: 小程序，4: H5
            if (1 == type) {
                NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), articleId);
            } else if (3 == type) {
                WeChatUtils.openMiniProgram(getActivity(), String.format(AppGradles.Invite_Members_Path, articleId));
            } else if (4 == type) {
                goH5Page(model.getUrl(), model.getTitle());
            }

            ChamberLogUtils.sendT007ClickLog(model);
        }
    };

    /**
     * Converts the app bar offset into the top bar's alpha and theme, and lets updateSwitchTabIcon
     * track collapse.
     */
    private final AppBarLayout.BaseOnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.BaseOnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (mBarBottom == null) {
                // Measured on the first callback, after layout, so the top view's bottom is known.
                mBarBottom = f(R.id.chtv, ChamberHomeTopView.class).getBottom() - ResUtils.getStatusBarHeight();
            }
            // The app bar reports zero or negative offsets while collapsing, so the absolute value
            // is the distance scrolled.
            offset = Math.abs(offset);
            updateSwitchTabIcon(offset);
            if (mBarVerticalOffset != offset) {
                // Both offsets past mBarBottom means the bar is already opaque, so no repaint is
                // needed.
                if (offset > mBarBottom && mBarVerticalOffset > mBarBottom) {
                    // do nothing
                } else {
                    mBarVerticalOffset = offset;
                    // Example: mBarBottom 200 and offset 100 give 100 * 255 / 200 = 127.5, cast to
                    // alpha 127; offset 250 gives 255.
                    float alpha = offset > mBarBottom ? 255 : offset * 255f / mBarBottom;
                    mBarColor = Color.argb((int) alpha, 255, 255, 255);
                    $(R.id.chtv).bgColor(mBarColor);
                    // Any offset above 0 yields a positive alpha and the white theme; only offset
                    // 0 restores the original theme.
                    if (alpha > 0.01f) {
                        f(R.id.chtv, ChamberHomeTopView.class).switchToWhiteTheme();
                    } else {
                        f(R.id.chtv, ChamberHomeTopView.class).switchToOriTheme();
                    }
                }
            }
        }
    };

    /**
     * Back goes through goHome, while search and add close an open selector popup before leaving;
     * add also requires login.
     */
    private final OnChamberHomeTopListener mOnChamberHomeTopListener = new OnChamberHomeTopListener() {
        @Override
        public void onBack() {
            goHome();
        }

        @Override
        public void onSearch() {
            if ($(CommonSelectChamberPopupWindow.class).isShow()) {
                $(CommonSelectChamberPopupWindow.class).dismiss();
            }
            HomeRouteUtils.goHomeSearchActivityV2(getActivity());
        }

        @Override
        public void onAdd() {
            if ($(CommonSelectChamberPopupWindow.class).isShow()) {
                $(CommonSelectChamberPopupWindow.class).dismiss();
            }
            // The publish dialog opens only from the callback passed to LoginUtils.goLoginPage.
            LoginUtils.goLoginPage(getActivity(), isLog -> {
                $(HomeFastOperationDialog.class)
                        .setOnSupplyDemandListener(mOnPublishListener)
                        .show();
            });
        }
    };

    /**
     * Each option opens its publish page when its status is true; otherwise the join prompt is
     * shown with the matching message.
     */
    private final OnPublishListener mOnPublishListener = new OnPublishListener() {
        @Override
        public void OnSupplyDemandListener(boolean status) {
            if (status) {
                SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getActivity());
            } else {
                showDialog(R.string.common_publish_supply_tips5);
            }
        }

        @Override
        public void OnGraphicDynamicsListener(boolean status) {
            if (status) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean status) {
            if (status) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), true, null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }
    };

    /**
     * Only the right button acts, opening the apply page with a null argument; the left button
     * does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {

        }

        @Override
        public void onRight(Object tag) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }
    };

    /**
     * Follow taps do nothing until the tab info has arrived. A followed chamber asks for
     * confirmation before unfollowing; otherwise follow is requested at once.
     */
    private final OnChamberHomeChamberListener mOnChamberHomeChamberListener = new OnChamberHomeChamberListener() {
        @Override
        public void onFollow() {
            if (mChamberDetailInfo == null) {
                return;
            }
            boolean isFollow = mChamberDetailInfo.isFollowChamber();
            if (isFollow) {
                // 取消关注
                DialogUtils.show(getActivity(),
                        R.string.common_unfollow_tips,
                        null,
                        mFollowCustomBaseDialogListener,
                        null,
                        R.string.cancel,
                        null);
            } else {
                // 关注
                $(ChamberPresenter.class).postFollowChamber(mCKey);
            }
        }

        // Shows the chamber selector only in tab mode and when the joined list is non-empty, then
        // paints both bars with bg_primary and switches them to the white theme;
        // mOnDismissListener undoes this.
        @Override
        public void onSwitch() {
            if (!mIsTab) {
                return;
            }
            if (mSelectChamberList == null || mSelectChamberList.isEmpty()) {
                return;
            }
            ChamberHomeChamberView chamberHomeChamberView = f(R.id.chcv, ChamberHomeChamberView.class);
            // The popup marks the current chamber by mId and reports picks to
            // mOnCommonSelectChamberPopupWindowListener.
            $(CommonSelectChamberPopupWindow.class)
                    .setIsSelect(true)
                    .setListData(mId, mSelectChamberList)
                    .setListener(mOnCommonSelectChamberPopupWindowListener)
                    .setDismissListener(mOnDismissListener)
                    .show(chamberHomeChamberView);

            // 显示背景色
            $(R.id.chtv).bg(R.color.bg_primary);
            $(R.id.chcv).bg(R.color.bg_primary);
            chamberHomeChamberView.setSwitch(true);
            // 设置图标变成白色
            f(R.id.chtv, ChamberHomeTopView.class).switchToWhiteTheme();
            // 关注，切换按钮文案颜色
            f(R.id.chcv, ChamberHomeChamberView.class).switchToWhiteTheme();
        }

        // Builds a share card with the name and logo, or the default head when no logo is known,
        // loads the background, then captures and shares it.
        @Override
        public void onShare() {
            if ($(CommonSelectChamberPopupWindow.class).isShow()) {
                $(CommonSelectChamberPopupWindow.class).dismiss();
            }
            // Fast repeated taps stop here, after the popup was dismissed but before the loading
            // state opens.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Loading is closed either in shareChamber after the share or in onLoadFailed.
            $(LoadingProxy.class).show(false);
            $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(19, mCKey);
            ChamberShareChamberView chamberShareChamberView = $(ChamberShareChamberView.class)
                    .setName(mName)
                    .setAvatar(TextUtils.isEmpty(mChamberLogo) ? ResUtils.getDrawable(R.drawable.common_ic_chamber_default_head_1) : mChamberLogo);
            // The background is loaded as a Drawable into a custom target, so the callbacks below
            // decide what happens on success and failure.
            Glide.with(getActivity())
                    .asDrawable()
                    .load(Share_Picture_Url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The background is set before the capture is queued, so the bitmap
                            // includes it.
                            chamberShareChamberView.setBg(resource);
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shareChamber(chamberShareChamberView);
                                }
                            }, 500);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load closes the loading state and shares nothing.
                            $(LoadingProxy.class).close();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    };

    /**
     * The confirm button sends the unfollow request; its result arrives in onBind as
     * Post_Unfollow_Chamber.
     */
    private final CustomBaseDialogListener mFollowCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            $(ChamberPresenter.class).postUnfollowChamber(mCKey);
        }

        @Override
        public void onLeft(Object tag) {
            // ignore
        }
    };

    private final OnCommonSelectChamberPopupWindowListener mOnCommonSelectChamberPopupWindowListener = new OnCommonSelectChamberPopupWindowListener() {
        @Override
        public void onSelect(CommonSelectChamberViewInfo viewInfo) {
            String chamberId = viewInfo.getId();
            // Picking the current chamber does nothing. Another chamber updates the id, key, name
            // and logo, then requests its layout, whose response either rebuilds through
            // Switch_Chamber or refreshes in place.
            if (!mId.equals(chamberId)) {
                mId = chamberId;
                mCKey = viewInfo.getCKey();
                mName = viewInfo.getName();
                mChamberLogo = viewInfo.getImage();
                f(R.id.chsdv, ChamberHomeSupplyDemandView.class).setChamberId(mId);
                // 获取商协会首页信息
                getChamberHomeLayoutInfo();
                // 更新缓存的商协会ckey
                ChamberCacheUtils.setCurrentCKey(mCKey);
            }
        }
    };

    /**
     * Restores what onSwitch changed: a transparent chamber view, the bar colour from the last
     * scroll, and the original themes on both views.
     */
    private final PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // 清除背景色
            $(R.id.chcv).bg(android.R.color.transparent);
            // 恢复顶部栏背景色
            $(R.id.chtv).bgColor(mBarColor);
            // 关注，切换按钮文案颜色 默认
            f(R.id.chcv, ChamberHomeChamberView.class).setSwitch(false);
            // 返回，搜索，添加变回黑色
            f(R.id.chtv, ChamberHomeTopView.class).switchToOriTheme();
            // 标题，关注文字颜色，切换按钮文案颜色变回黑色
            f(R.id.chcv, ChamberHomeChamberView.class).switchToOriTheme();
        }
    };

    /**
     * The live view's more action opens the activity zone behind the login check.
     */
    private final OnLiveActivityListener mOnLiveActivityListener = new OnLiveActivityListener() {
        @Override
        public void onMore() {
            goToActivityChamberActivity();
        }
    };


    /**
     * Only one interval runs at a time; the field is cleared only in onDestroy, so later layouts
     * reuse the running poll.
     */
    private void startPolling() {
        // 如果已经轮询了，不要重复
        if (mRollPolingDisposable != null) {
            return;
        }

        // Ticks arrive on the main thread every mInterval seconds, and each tick increments
        // mWrapCount and sends a pull request with the current mPullOnlineRequest.
        mRollPolingDisposable = Observable.interval(mInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mWrapCount++;
                    $(ChamberPresenter.class).chamberHomePullInfo(mPullOnlineRequest,mWrapCount);
                });
    }
}
