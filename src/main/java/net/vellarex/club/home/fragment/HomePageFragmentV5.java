/*
 * Builds the home tab screen. It is a pull-to-refresh page whose collapsing header holds a search
 * bar, a joined-chamber shortcut and a vertical stack of server-configured modules, above a pager
 * of feed tabs. Each refresh re-reads the account state and requests the module version list.
 * onBind receives each presenter response by action name and either rebuilds the module stack
 * through setModule or asks the existing modules to reload through refreshModule, while per-module
 * list responses fill the views held in fields. Module views are created on demand and nulled by
 * removeModule, so later uses check them for null. App bar offsets drive the toolbar fade and the
 * bottom-icon event, and child feed scroll states slide the publish button.
 */
package net.vellarex.club.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonhome.bean.HomeModuleVersionInfo;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandModuleInfo;
import net.vellarex.club.commonhome.bean.HomeTabInfoV2;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.key.CommonHomeKey;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.HomeTitleViewV2;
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
import net.vellarex.club.home.widget.HomeBusinessSchoolView;
import net.vellarex.club.home.widget.HomeInterpersonalView;
import net.vellarex.club.home.widget.HomeKingKongView;
import net.vellarex.club.home.widget.HomeLiveBroadcastEventView;
import net.vellarex.club.home.widget.HomeMallView;
import net.vellarex.club.home.widget.HomeMyJoinedChamberView;
import net.vellarex.club.home.widget.HomeSupplyDemandViewV2;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Works through view ids and presenters on a CommonHolder. Results of presenter requests come back
 * through onBind keyed by action strings, and bus events arrive through onEvent.
 */
public class HomePageFragmentV5 extends BaseFragment<CommonHolder> {
    /**
     * Created once in initLayout. Its page list is replaced only when a module of type "7" is
     * built in setModule.
     */
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * The module view fields below are set by setModule and reset to null by removeModule. Each
     * stays null when its module type is missing from the latest configuration, which is why
     * refreshModule and onBind check them before use.
     */
    private HomeKingKongView mKingKongView;
    private HomeInterpersonalView mInterpersonalView;
    private HomeLiveBroadcastEventView mLiveActivityView;
    private HomeSupplyDemandViewV2 mSupplyDemandView;
    private HomeMallView mMallView;

    private HomeBusinessSchoolView mBusinessSchoolView;
    /**
     * Stays true until the first pull-to-refresh. While true, initIndicator selects the tab the
     * server marks as selected. Afterwards it keeps the page the user is already on.
     */
    private boolean mIsFirstRefresh = true;

    /**
     * Set in onStart and read in onStop, so the exposure log receives the time the fragment spent
     * started.
     */
    private long startTime;

    /**
     * Starts empty in initData so that onClick can read its size before any response arrives. It
     * is replaced by the list from the Get_My_Joined_Chamber response.
     */
    private List<ChamberInfo> mMyJoinedChambers;

    /**
     * True from the first dragging or settling state until the feed reports idle. This limits the
     * hide animation to one run per scroll.
     */
    private boolean mRecycleViewScroll;
    /**
     * Set true only when the hide animation ends and reset when a new hide begins.
     * showPublishImage reads it to decide whether to delay sliding back in.
     */
    private boolean mAnimatorEnd;

    private static final String Background_Url = "https://cdn.example/app/home/common_ic_bg_home_top.png";
    /**
     * Holds the last offset applied by updateToolbar, not every raw offset. It is stored in pixels
     * as a positive distance.
     */
    private int mAppBarToolbarVerticalOffset;//下面的列表Layout距离顶部的距离
    /**
     * The previous absolute offset seen by the offset listener. It is compared with the total
     * scroll range to detect entering or leaving the fully collapsed position.
     */
    private int mAppBarVerticalOffset;//上面的AppBarLayout距离顶部的距离
    /**
     * Scroll distance in pixels over which the toolbar background fades from transparent to opaque
     * white. It is computed once when the class loads.
     */
    private static final int mToolbarGradientHeight = (int) ResUtils.dpToPx(48);

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.home_fragment_home_page_v5;
    }

    @Override
    public void initLayout() {
        // The search bar and the module container are pushed below the status bar. The container
        // also clears the search bar's own height, so the two offsets must change together if the
        // bar's height changes.
        $(R.id.ll_search).paddingTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(10));
        $(R.id.ll).marginTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(52));
        $(R.id.iv_service_bottom_second_bg).image(Background_Url);

        // Pages destroyed by the adapter free their fragments. An offscreen limit of 2 keeps up to
        // two pages on each side of the current one alive.
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setDestoryItem(true);
        f(R.id.vp, LockableViewPager.class).setAdapter(mCommonFragmentStatePagerAdapter);
        f(R.id.vp, LockableViewPager.class).setOffscreenPageLimit(2);
        // Only pull-down refresh is used. Feed paging is left to the child fragments.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        // Applies the cached assistant switch at layout time. onEvent calls it again when the
        // switch changes.
        updateAiLogoShowStatus();
    }

    @Override
    public void initEvent() {
        // All these views route their taps to onClick, which tells them apart by view id.
        $(R.id.rl_chamber).listener(this);
        $(R.id.tv_add_chamber).listener(this);
        $(R.id.hmjcv).listener(this);
        $(R.id.tv_search).listener(this);
        $(R.id.iv_release).listener(this);
        $(R.id.iv_secretary).listener(this);
        $(R.id.iv_fast_operation).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setRefeshListener(mSimpleRefreshListener);
        f(R.id.abl_layout, AppBarLayout.class).addOnOffsetChangedListener(mOffsetChangedListener);

        // Deferred with post so the behavior is read from the layout params after layout has set
        // it up. A drag callback that always returns true lets the user drag the app bar directly,
        // not only through the nested scrolling list.
        f(R.id.abl_layout, AppBarLayout.class).post(new Runnable() {
            @Override
            public void run() {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) f(R.id.abl_layout, AppBarLayout.class).getLayoutParams()).getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // The list must exist before reset because changeAccountRefresh and onClick may read it
        // before any response arrives.
        mMyJoinedChambers = new ArrayList<>();
        reset();
    }

    /**
     * Shared by initData and pull-to-refresh. It reloads the chamber shortcut for the current
     * account and requests the module layout, whose response arrives in onBind as
     * Get_Module_Version_List.
     */
    private void reset(){
        changeAccountRefresh();
        $(HomePresenter.class).getModuleVersionList();
    }

    /**
     * 下拉刷新
     * */
    private final SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener(){
        @Override
        public void refresh(boolean fromUser) {
            // Cleared before reset so that the tab rebuild triggered by this refresh keeps the
            // user's current page.
            mIsFirstRefresh = false;
            reset();
        }
    };
    /**
     * AppBarLayout滑动监听
     * */
    private final AppBarStateChangeListener mOffsetChangedListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // The collapsed-only search toolbar is shown exactly when the app bar reports the
            // collapsed state and hidden in every other state.
            $(R.id.tb_head_search).visible((State.COLLAPSED == state));
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // AppBarLayout reports zero or negative offsets as it collapses. The absolute value
            // turns this into a distance scrolled from the top.
            verticalOffset = Math.abs(verticalOffset);
            updateToolbar(verticalOffset);

            //首页底部图标显示
            int maxLength = f(R.id.abl_layout,AppBarLayout.class).getTotalScrollRange();
                // Sends true once when the bar reaches full collapse from a smaller offset, and
                // false once when it leaves full collapse. With a scroll range of 600, moving from
                // 590 to 600 sends true, 600 to 580 sends false, and repeated 600s send nothing.
                if (mAppBarVerticalOffset != verticalOffset && mAppBarVerticalOffset < maxLength && verticalOffset == maxLength) {
                    EventManager.send(MainEvent.Switch_Home_Bottom_Icon, true);
                }else if (mAppBarVerticalOffset != verticalOffset && mAppBarVerticalOffset == maxLength && verticalOffset < maxLength) {
                    EventManager.send(MainEvent.Switch_Home_Bottom_Icon, false);
                }
            // Stored after the comparison so that the next callback compares against this one.
            mAppBarVerticalOffset = verticalOffset;
            }
        };
    /**
     * 切换账号刷新数据
     * */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class gets the event first. The branches below then handle home, account and
        // assistant events.
        super.onEvent(event);
        if(event.isIt(HomeEvent.Hide_My_Joined_Chamber_View)){  //隐藏组织列表
            // After the chamber list is hidden, bumping the toolbar offset by one pixel forces
            // updateToolbar to recompute. This brings the search bar back to the transparency that
            // matches the scroll position, undoing the highlight set when the list opened.
            $(R.id.hmjcv).visible(false);
            if(mAppBarToolbarVerticalOffset < mToolbarGradientHeight)
                updateToolbar(mAppBarToolbarVerticalOffset + 1);
        }else if(event.isIt(HomeEvent.Home_To_Top)){  //置顶页面
            // Expanding the bar and sending the current page fragment's hash code as the payload
            // tells the feed that is showing which tab the scroll-to-top request is for.
            f(R.id.abl_layout, AppBarLayout.class).setExpanded(true);
            EventManager.send(HomeEvent.Scroll_To_Top,mCommonFragmentStatePagerAdapter.getCurrentFragment().hashCode());
        }else if(event.isIt(MyEvent.Change_Account)){  //切换账号刷新数据
            // Account changes, token success and logout all reload the chamber shortcut. Only
            // reset reloads the module layout.
            changeAccountRefresh();
        }else if(AccountManager.INSTANCE.isTokenSuccessEvent(event) || event.isIt(MyEvent.Change_Account)){ //切换账号刷新数据
            changeAccountRefresh();
        }else if(AccountManager.INSTANCE.isLogoutSuccessEvent(event)){
            changeAccountRefresh();
        }else if(event.isIt(MainEvent.Aigc_Assistant_Switch)){
            // Re-reading the cached switch may add the AI icon to the search field.
            updateAiLogoShowStatus();
        }else if(event.isIt(NewYearLikeEvent.Like_Event)){

        }
    }
    /**
     * 更新发现Toolbar
     * */
    private void updateToolbar(int verticalOffset){
        // Skips repeated offsets. It also skips any move that stays beyond the fade height,
        // because the background is already fully opaque there.
        if(mAppBarToolbarVerticalOffset != verticalOffset){
            if(verticalOffset > mToolbarGradientHeight && mAppBarToolbarVerticalOffset > mToolbarGradientHeight)
                return;
            mAppBarToolbarVerticalOffset = verticalOffset;
            //计算绘制的透明度
            float alpha = verticalOffset > mToolbarGradientHeight ? 255f : (verticalOffset * 255f / mToolbarGradientHeight);
            // The search bar gets its solid background only when the toolbar is fully opaque.
            updateSearchLayout(alpha == 255f);
            $(R.id.tb_head_search).getView().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        }
    }
    /**
     * Service accounts get the platform icon instead of the chamber shortcut. Other users who are
     * logged in request their joined chambers, and the answer arrives in onBind. Users who are
     * logged out are shown the add-chamber entry through updateChamber(null).
     */
    private void changeAccountRefresh(){
        if(MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())){
            $(R.id.rl_chamber).visible(false);
            $(R.id.tv_add_chamber).visible(false);
            $(R.id.iv_platform).visible(true);
        }else{
            if(UserInfoManager.isLogin())
                ($(ChamberPresenter.class)).myJoindChamber();
            else
                updateChamber(null);
            $(R.id.iv_platform).visible(false);
        }
    }
    private void updateAiLogoShowStatus(){
        // Acts only when the cached switch is on, in which case the AI drawable becomes the search
        // text's left compound drawable. When the switch is off, the text view is left as it is.
        if(MMKVManager.get(MessageKey.Assistant_Aigc_Switch,false)){
            Drawable drawable = getResources().getDrawable(R.drawable.common_ic_ai);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first; without them the icon would have zero size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            f(R.id.tv_search,TextView.class).setCompoundDrawables(drawable,null,null,null);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        //埋点
        HomeLogUtils.sendHomePageFragmentExposureLog(this,System.currentTimeMillis() - startTime);
    }

    @Override
    public void onResume() {
        super.onResume();
       // The countdown in the interpersonal module runs only while the fragment is resumed.
       // onPause stops it, and the null check covers configurations without that module.
       if(mInterpersonalView != null)mInterpersonalView.initTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mInterpersonalView != null)mInterpersonalView.closeTimer();
    }

    @Override
    public boolean getUserVisibleHint() {
        // Reads the base hint unchanged. As a side effect it cancels the like animation whenever
        // the page is reported as not visible to the user.
        boolean visible = super.getUserVisibleHint();
        if(!visible && f(R.id.nylv, NewYearLikeView.class) != null) f(R.id.nylv, NewYearLikeView.class).cancelAnimator();
        return visible;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Several actions below run inside the login callback's onSuccess, so they happen only
        // after LoginUtils reports a successful login.
        int viewId = view.getId();
        // This button and iv_release open the same publish dialog. The log argument, 2 here and 1
        // there, records which entry was used.
        if(R.id.iv_fast_operation == viewId){
            LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean isSwitch) {
                    $(HomeFastOperationDialog.class)
                            .setOnSupplyDemandListener(mOnPublishListener)
                            .show();
                    //埋点 用户点击【发布】按钮
                    HomeLogUtils.sendT122ClickLog(2);
                }
            });
        }else if(R.id.rl_chamber == viewId){
            // With exactly one joined chamber the tap switches to it directly. Any other count
            // opens the chamber list, positioned just below the search bar by using the bar's
            // current height as its top margin, and highlights the search bar behind it.
            if(mMyJoinedChambers.size() == 1){
                ChamberInfo chamberInfo = mMyJoinedChambers.get(0);
                EventManager.send(ChamberEvent.Switch_Chamber,chamberInfo);
                //埋点 用户点击“快捷入口”的“社会组织”
                HomeLogUtils.sendT120ClickLog(2,chamberInfo.getCkey());
            }else{
                $(R.id.hmjcv).marginTopPx($(R.id.ll_search).height());
                f(R.id.hmjcv, HomeMyJoinedChamberView.class).setData(mMyJoinedChambers).setVisibility(View.VISIBLE);
                updateSearchLayout(true);

                //埋点 用户点击“快捷入口”的“社会组织”
                HomeLogUtils.sendT120ClickLog(3,"");
            }
        }else if(R.id.tv_add_chamber == viewId){
            LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean isSwitch) {
                    ChamberRouteUtils.goChamberOrganization(getActivity());
                    //埋点 用户点击快“快捷入口”按钮
                    HomeLogUtils.sendT120ClickLog(1,"");
                }
            });
        }else if(R.id.hmjcv == viewId){
            // Tapping the chamber list closes it in the same way as the
            // Hide_My_Joined_Chamber_View event.
            $(R.id.hmjcv).visible(false);
            if(mAppBarToolbarVerticalOffset < mToolbarGradientHeight)
                updateToolbar(mAppBarToolbarVerticalOffset + 1);
        }else if(R.id.tv_search == viewId){
            // Search needs no login and opens directly.
            HomeRouteUtils.goHomeSearchActivityV2(getActivity());

        }else if(R.id.iv_secretary == viewId){
            LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean isSwitch) {
                    QiYuServiceUtils.goOnLineService(getActivity());
                    //埋点 用户点击“首页&右下角工具”的“小青”按钮
                    HomeLogUtils.sendT135ClickLog();
                }
            });
        }else if(R.id.iv_release == viewId){
            LoginUtils.goLoginPage(getActivity(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean isSwitch) {
                    $(HomeFastOperationDialog.class)
                            .setOnSupplyDemandListener(mOnPublishListener)
                            .show();
                    //埋点 用户点击【发布】按钮
                    HomeLogUtils.sendT122ClickLog(1);
                }
            });
        }
    }

    /**
     * 点击发布需求
     */
    private final OnPublishListener mOnPublishListener = new OnPublishListener(){
        @Override
        public void OnSupplyDemandListener(boolean hasEditPermission) {
            // Each publish type checks the permission flag passed in by the dialog. Without it,
            // showDialog offers to join an organization instead of opening the editor.
            if (hasEditPermission) {
                SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getActivity());
            }else{
                showDialog(R.string.common_publish_supply_tips5);
            }
        }

        @Override
        public void OnGraphicDynamicsListener(boolean hasEditPermission) {
            if (hasEditPermission){
                // The boolean passed to the dynamic publish page is false for picture posts and
                // true for video posts.
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(),false,null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean hasEditPermission) {
            if (hasEditPermission){
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(),true,null);
            } else {
                showDialog(R.string.common_publish_dynamic_tips3);
            }
        }
    };
    /**
     * Receives all presenter responses by action name. It handles the five home actions and then
     * always defers to the base class, so its return value comes from super.
     */
    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object responseBean, Object responseBody, boolean success) {
        // Only a list response replaces mMyJoinedChambers. Other response types leave the previous
        // chambers and shortcut unchanged.
        if("Get_My_Joined_Chamber".equals(action)){
            if(responseBean instanceof ArrayList)
                updateChamber(mMyJoinedChambers = (ArrayList)responseBean);
        }else if("Get_Module_Version_List".equals(action)){
            // The refresh spinner stops as soon as the response arrives, whether or not it carries
            // usable content.
            $(R.id.arl_root).finishRefresh();
            if (responseBean instanceof HomeModuleVersionInfo) {
                HomeModuleVersionInfo home =  ((HomeModuleVersionInfo) responseBean);
                String areaTarId = home.getContent();
                // New, non-empty module configuration: the stack is rebuilt and the configuration
                // cached. When the content is empty or matches the cache, the stack is rebuilt
                // only if the container is empty, for example on the first load with a cached
                // value. Otherwise the existing modules just reload their data.
                if(!TextUtils.isEmpty(areaTarId) && !areaTarId.equals(MMKVManager.getString(CommonHomeKey.Module_Version_Area))){
                    removeModule();
                    MMKVManager.put(CommonHomeKey.Module_Version_Area,areaTarId);
                    setModule(GsonUtils.creatArray(areaTarId,HomeModuleVersionInfo.class));
                }else{
                    if(f(R.id.ll, LinearLayout.class).getChildCount() == 0){
                        removeModule();
                        MMKVManager.put(CommonHomeKey.Module_Version_Area,areaTarId);
                        setModule(GsonUtils.creatArray(areaTarId,HomeModuleVersionInfo.class));
                    }else
                        refreshModule(GsonUtils.creatArray(areaTarId,HomeModuleVersionInfo.class));
                }
            }
        }else if("Get_Home_Supply_Demand_List".equals(action)) {
            if (responseBean instanceof HomeSupplyDemandModuleInfo) {
                HomeSupplyDemandModuleInfo moduleInfo = (HomeSupplyDemandModuleInfo) responseBean;
                if (mSupplyDemandView != null) {
                    // These list responses answer requests made in setModule or refreshModule. A
                    // module view that was removed in the meantime is skipped by the null check.
                    mSupplyDemandView.initList(moduleInfo.getList());
                    mSupplyDemandView.setVisibility(View.VISIBLE);
                }
            }
        } else if("Get_Home_Business_School_List".equals(action)) {
            if (responseBean instanceof List) {
                List list = (List) responseBean;
                if (mBusinessSchoolView != null) {
                    mBusinessSchoolView.initList(list);
                    mBusinessSchoolView.setVisibility(View.VISIBLE);
                }
            }
        } else if("Get_Home_Mall_List".equals(action)) {
            if (responseBean instanceof HomeMallInfo) {
                List<HomeMallInfo> list = ((HomeMallInfo) responseBean).getList();
                // The mall stays hidden, as setModule left it, when the list is null or empty. The
                // supply-demand and business-school views are shown for any matching response.
                if (list != null && !list.isEmpty() && mMallView != null) {
                    mMallView.initList(list);
                    mMallView.setVisibility(View.VISIBLE);
                }
            }
        }

        return super.onBind(action, bind, netWorkBindInfo, responseBean, responseBody, success);
    }
    private void removeModule(){
        // Nulling the fields together with clearing the container keeps the null checks in
        // refreshModule and onBind in step with what is actually shown.
        $(R.id.ll).removeAll();
        mKingKongView = null;
        mInterpersonalView = null;
        mLiveActivityView = null;
        mSupplyDemandView = null;
        mMallView = null;
        mBusinessSchoolView = null;
    }
    /**
     * 刷新动态数据
     * */
    private void refreshModule(List<HomeModuleVersionInfo> list){
        // Reloads data for the modules that already exist, without recreating views. Types "1" and
        // "7" are not reloaded here, and module types whose view is missing are skipped.
        for (HomeModuleVersionInfo homeModuleVersionInfo : list) {
            String tarId = homeModuleVersionInfo.getContent();
            String moduleType = homeModuleVersionInfo.getType();
            // Type "2" needs only a non-empty module entry. The interpersonal view then refreshes
            // itself.
            if("2".equals(moduleType)){
                if(getModule(tarId) != null){
                    if(mInterpersonalView == null)
                        continue;
                   mInterpersonalView.refresh();
                }
            } else if("3".equals(moduleType)){
                HomeModuleVersionInfo info = getModule(tarId);
                if(info != null && mLiveActivityView != null){
                    int limit = info.getContentCountLimit(); //直播活动显示数量
                    // A true ended-hidden flag becomes 1 and false becomes 0, the same encoding
                    // setModule uses.
                    int endVisible = info.isEndedHidden() ? 1 : 0;  //直播活动结束后是否显示
                    mLiveActivityView.setParma(limit,endVisible);
                }
            } else if("4".equals(moduleType)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info != null && mSupplyDemandView != null) {
                    // Re-requests the supply-demand list with the module's current flags. The
                    // response in onBind refills and shows the view.
                    $(HomePresenter.class).getSupplyDemandList(1, 3, info.isEndedHidden(), info.isHotDemand());
                }
            } else if("5".equals(moduleType)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info != null && mBusinessSchoolView != null)
                    ($(HomePresenter.class)).getBusinessSchoolList();
            } else if("6".equals(moduleType)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info != null && mMallView != null)
                    ($(HomePresenter.class)).getMallList(1,21);
            }
        }
    }
    /**
     * 添加个各个模块的视图
     * */
    private void setModule(List<HomeModuleVersionInfo> list){
        // Builds module views in the server's order and appends them to the container. Entries
        // whose content does not parse to a non-empty list are skipped with continue, so the
        // container may end up with fewer modules than the list.
        if(list == null || list.isEmpty()) return;
        int type;
        String tarId;
        String versionName;
        for (HomeModuleVersionInfo homeModuleVersionInfo : list) {
            tarId = homeModuleVersionInfo.getContent();
            versionName = homeModuleVersionInfo.getType();

            if("1".equals(versionName)){
                // For type "1" the content itself is the list of entry items. For types "2" to "6"
                // the content is read by getModule as an array whose first element holds the
                // settings.
                List<HomeKingKongInfo> modulesInfo = GsonUtils.creatArray(tarId,HomeKingKongInfo.class);
                if(modulesInfo.isEmpty()) continue;
                mKingKongView = new HomeKingKongView(getActivity());
                mKingKongView.initList(modulesInfo);
                $(R.id.ll).addView(mKingKongView);
            } else if("2".equals(versionName)){
                HomeModuleVersionInfo info = getModule(tarId);
                if(info == null) continue;
                mInterpersonalView = new HomeInterpersonalView(getActivity());
                //设置副标题内容
                mInterpersonalView.setContent(info.getSubtitle());
                mInterpersonalView.setContentVisible(!info.isSubtitleHidden());
                //设置背景图
                mInterpersonalView.loadBackground(info.getBackgroundImage());
                //启动倒计时
                mInterpersonalView.initTimer();
                $(R.id.ll).addView(mInterpersonalView);
            } else if("3".equals(versionName)){
                HomeModuleVersionInfo info = getModule(tarId);
                if(info == null) continue;
                mLiveActivityView = new HomeLiveBroadcastEventView(getActivity());
                type = info.getContentCountLimit(); //直播活动显示数量
                mLiveActivityView.setParma(type,info.isEndedHidden() ? 1 : 0);
                setModuleTitle(info,mLiveActivityView.findViewById(R.id.htv_live_activity));
                $(R.id.ll).addView(mLiveActivityView);
            } else if("4".equals(versionName)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info == null) continue;
                mSupplyDemandView = new HomeSupplyDemandViewV2(getActivity());
                setModuleTitle(info,mSupplyDemandView.findViewById(R.id.htv_supply_demand));
                // Views for types "4", "5" and "6" start hidden and become visible only when their
                // list response arrives in onBind.
                mSupplyDemandView.setVisibility(View.GONE);
                $(R.id.ll).addView(mSupplyDemandView);
                $(HomePresenter.class).getSupplyDemandList(1, 3, info.isEndedHidden(), info.isHotDemand());
            } else if("5".equals(versionName)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info == null) continue;
                mBusinessSchoolView = new HomeBusinessSchoolView(getActivity());
                setModuleTitle(info, mBusinessSchoolView.findViewById(R.id.htv_business_school));
                mBusinessSchoolView.setVisibility(View.GONE);
                $(R.id.ll).addView(mBusinessSchoolView);
                $(HomePresenter.class).getBusinessSchoolList();
            } else if("6".equals(versionName)){
                HomeModuleVersionInfo info = getModule(tarId);
                if (info == null) continue;
                mMallView = new HomeMallView(getActivity());
                setModuleTitle(info, mMallView.findViewById(R.id.htv_mall));
                mMallView.setVisibility(View.GONE);
                $(R.id.ll).addView(mMallView);
                $(HomePresenter.class).getMallList(1,21);
            } else if("7".equals(versionName)){
                List<HomeTabInfoV2> informationTabsInfo = GsonUtils.creatArray(tarId,HomeTabInfoV2.class);
                if(informationTabsInfo.isEmpty()) continue;
                // Type "7" configures the feed tabs instead of adding a view. The pager pages are
                // replaced first, so the indicator bound next sees the new page count.
                mCommonFragmentStatePagerAdapter.setItems(true,createFragment(informationTabsInfo));
                initIndicator(informationTabsInfo);
            }
        }
    }
    /**
     * 设置各个模块的标题
     * */
    private void setModuleTitle(HomeModuleVersionInfo info,View view) {
        // The title view is looked up inside the module's own layout and must be a
        // HomeTitleViewV2. Otherwise nothing changes.
        if (view == null) return;
        if (view instanceof HomeTitleViewV2) {
            HomeTitleViewV2 homeTitleViewV2 = (HomeTitleViewV2) view;
            boolean titleVisibility = !info.isTitleHidden(); //设置标题是否显示
            if (titleVisibility) homeTitleViewV2.setName(info.getTitle());
            boolean subtitleVisible = !info.isSubtitleHidden();
            if (subtitleVisible) homeTitleViewV2.setContent(info.getSubtitle());
            boolean allVisible = info.isShowAllButton(); //是否显示查看更多按钮
            homeTitleViewV2.showRight(allVisible);
            // The whole title row is hidden only when the title, subtitle and "all" button are all
            // off. For example, a hidden title and subtitle with the button shown still keeps the
            // row visible.
            homeTitleViewV2.setVisibility(titleVisibility || subtitleVisible || allVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取当前模块的数据
     * */
    private HomeModuleVersionInfo getModule(String content){
        // Takes the first element of the JSON array in content. An empty parse result gives null,
        // which callers use to skip the module.
        List<HomeModuleVersionInfo> listInfo = GsonUtils.creatArray(content,HomeModuleVersionInfo.class);
        if(listInfo.isEmpty()) return null;
        return listInfo.get(0);
    }
    /**
     * 更新Tab及内容
     */
    private void initIndicator(final List<HomeTabInfoV2> informationClassifyList) {
        // Only tabs with status "1" get a title, which matches the filter createFragment applies
        // to pages.
        ArrayList<String> informationInfoList = new ArrayList<>();
        int selectTabPos = 0;
        for (HomeTabInfoV2 informationClassifyId : informationClassifyList) {
            if (informationClassifyId.getStatus().equals("1")) {
                informationInfoList.add(informationClassifyId.getTabName());
            }
            if (informationClassifyId.getStatus().equals("1") && informationClassifyId.getSelected().equals("1")) {
                // The position is counted among visible tabs (status "1") only, the same tabs
                // that the title list keeps. When several tabs are marked selected, the last
                // one wins.
                selectTabPos = informationInfoList.size() - 1;
            }
        }
        // After a user refresh, the pager's current page wins over the server's selection, so the
        // rebuilt tabs do not jump.
        if (!mIsFirstRefresh){
            selectTabPos = f(R.id.vp, LockableViewPager.class).getCurrentItem();
        }

        HomeNavigator titleNavigator = new HomeNavigator(
                getActivity(),
                informationInfoList,
                new HomeMagicIndicatorInfo(R.color.text_1,
                        ResUtils.getColor(R.color.theme_main),
                        ResUtils.getColor(R.color.theme_main),
                        2,
                        1,
                        R.color.black_00000000,
                        R.color.black_00000000));
        // Tapping a tab highlights the search bar, moves the pager and collapses the app bar, so
        // the feed starts right under the toolbar.
        titleNavigator.setOnItemChangeListener(new HomeNavigator.OnItemChangeListener() {
            @Override
            public void onChange(int position) {
                updateSearchLayout(true);
                f(R.id.vp, LockableViewPager.class).setCurrentItem(position);
                f(R.id.abl_layout, AppBarLayout.class).setExpanded(false);

                //点击Tab埋点
                HomeLogUtils.sendT018ClickLog(
                        informationClassifyList.get(position).getId(),
                        informationClassifyList.get(position).getTabName()
                );
            }
        });
        // With adjust mode off the titles keep their natural width and can scroll, instead of
        // being stretched to fill the indicator.
        titleNavigator.setAdjustMode(false);
        f(R.id.mcId_tab, MagicIndicator.class).setNavigator(titleNavigator);
        // Binding makes the indicator follow pager swipes. The two calls that follow put both on
        // the same starting position.
        ViewPagerHelper.bind(f(R.id.mcId_tab, MagicIndicator.class), f(R.id.vp, LockableViewPager.class));

        f(R.id.mcId_tab, MagicIndicator.class).onPageSelected(selectTabPos);
        f(R.id.vp, LockableViewPager.class).setCurrentItem(selectTabPos);
    }

    /**
     * 创建Fragment列表
     */
    private List<Fragment> createFragment(List<HomeTabInfoV2> switchList) {
        // Picks a fragment class by tab type: "-2" gives the recommend feed, "6" the video list,
        // "7", "2" or "8" the dynamic feed, and any other non-null type the generic tab. Tabs
        // whose status is not "1" get no page.
        List<Fragment> fragmentList = new ArrayList<>();
        for (HomeTabInfoV2 tabInfo : switchList) {
            String tarType = tabInfo.getTarType();
            String show = tabInfo.getStatus();
            String id = tabInfo.getTarId();
            // Every page receives the same four arguments and shares one scroll listener, which
            // drives the publish button.
            if ("-2".equals(tarType) && "1".equals(show)) {
                HomeRecommendFragmentV3 fragment = new HomeRecommendFragmentV3();
                //取路由中的参数信息
                Bundle bundle = new Bundle();
                //资讯分区id
                bundle.putString(HomeIntent.Id, id);
                //Tab类型
                bundle.putString(HomeIntent.Tar_Type, tabInfo.getTarType());
                //Tab名称
                bundle.putString(HomeIntent.Tab_Name, tabInfo.getTabName());
                //信息流标签信息
                bundle.putString(HomeIntent.Extend, tabInfo.getExtend());
                fragment.setArguments(bundle);
                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragmentList.add(fragment);
            } else if ("6".equals(tarType) && "1".equals(show)) {
                HomeVideoListFragment fragment = new HomeVideoListFragment();
                //取路由中的参数信息
                Bundle bundle = new Bundle();
                //资讯分区id
                bundle.putString(HomeIntent.Id, id);
                //Tab类型
                bundle.putString(HomeIntent.Tar_Type, tabInfo.getTarType());
                //Tab名称
                bundle.putString(HomeIntent.Tab_Name, tabInfo.getTabName());
                //信息流标签信息
                bundle.putString(HomeIntent.Extend, tabInfo.getExtend());
                fragment.setArguments(bundle);

                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragmentList.add(fragment);
            } else if (("7".equals(tarType) || "2".equals(tarType) || "8".equals(tarType)) && "1".equals(show)) {
                HomeDynamicFragment fragment = new HomeDynamicFragment();
                //取路由中的参数信息
                Bundle bundle = new Bundle();
                //资讯分区id
                bundle.putString(HomeIntent.Id, id);
                //Tab类型
                bundle.putString(HomeIntent.Tar_Type, tabInfo.getTarType());
                //Tab名称
                bundle.putString(HomeIntent.Tab_Name, tabInfo.getTabName());
                //信息流标签信息
                bundle.putString(HomeIntent.Extend, tabInfo.getExtend());
                fragment.setArguments(bundle);

                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragmentList.add(fragment);
            } else if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(tarType) && "1".equals(show)) {
                HomeTabFragment fragment = new HomeTabFragment();
                //取路由中的参数信息
                Bundle bundle = new Bundle();
                //资讯分区id
                bundle.putString(HomeIntent.Id, id);
                //Tab类型
                bundle.putString(HomeIntent.Tar_Type, tabInfo.getTarType());
                //Tab名称
                bundle.putString(HomeIntent.Tab_Name, tabInfo.getTabName());
                //信息流标签信息
                bundle.putString(HomeIntent.Extend, tabInfo.getExtend());
                fragment.setArguments(bundle);

                fragment.setOnScrollStateChangedListener(mOnScrollStateChangedListener);
                fragmentList.add(fragment);
            }
        }
        return fragmentList;
    }

    /**
     * 搜索栏切换状态
     * */
    private void updateSearchLayout(boolean isHighlight){
        // Switches the search bar between the primary background and fully transparent.
        $(R.id.ll_search).bgColor(ResUtils.getColor(isHighlight ? R.color.bg_primary : R.color.black_00000000));
    }

    /**
     * 刷新组织信息
     * */
    private void updateChamber(List<ChamberInfo> datas){
        // An empty or null list shows the add-chamber entry instead of the shortcut.
        if(datas == null || datas.size() == 0){
            $(R.id.rl_chamber).visible(false);
            $(R.id.tv_add_chamber).visible(true);
        }else{
            $(R.id.rl_chamber).visible(true);
            $(R.id.tv_add_chamber).visible(false);

            // The avatars are filled in reverse list order. With three or more chambers the first
            // chamber goes in iv_guest3, and with two it goes in iv_guest2.
            if(datas.size() >= 3){
                $(R.id.iv_guest).visible(true).image(datas.get(2).getSystemLogo());
                $(R.id.iv_guest2).visible(true).image(datas.get(1).getSystemLogo());
                $(R.id.iv_guest3).visible(true).image(datas.get(0).getSystemLogo());
            }
            if(datas.size() == 2){
                $(R.id.iv_guest2).visible(true).image(datas.get(0).getSystemLogo());
                $(R.id.iv_guest).visible(true).image(datas.get(1).getSystemLogo());
            }
            if(datas.size() == 1)
                $(R.id.iv_guest).visible(true).image(datas.get(0).getSystemLogo());
            // The count badge appears only above three chambers, because up to three are already
            // shown as avatars. Counts over 99 show "99+", so 5 shows "5" and 120 shows "99+".
            $(R.id.tv_message_num).visible(datas.size() > 3).text(datas.size() > 99 ? "99+" : String.valueOf(datas.size()));
        }
    }

    /**
     * 上滑隐藏发布按钮监听
     * */
    private final OnScrollStateChangedListener mOnScrollStateChangedListener = new OnScrollStateChangedListener() {
        @Override
        public void onScrollStateChangedListener(int state) {
            // State 0 slides the button back. States 1 and 2 hide it, but only on the first of
            // them in a scroll, because the flag blocks further hide runs until the next 0.
            if (state == 0) {
                mRecycleViewScroll = false;
                showPublishImage();
            } else if (2 == state || 1 == state) {
                if (!mRecycleViewScroll) {
                    mRecycleViewScroll = true;
                    hidePublishImage();
                }
            }
        }
    };

    /**
     * 社会组织弹窗监听
     * */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // The right button leads to the application page for joining a social organization.
            // The left button does nothing beyond the dialog's own handling.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }
    };
    /**
     * 显示社会组织弹窗
     * */
    private void showDialog(int res){
        // The message varies by caller, while the buttons are always cancel and join.
        DialogUtils.show(getActivity(),res,mCustomBaseDialogListener,null,R.string.cancel,R.string.common_to_join_chamber_association);
    }
    /**
     * 显示发布按钮
     * */
    private void showPublishImage(){
        // Slides the button back to its resting position over 600ms.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(f(R.id.iv_release, ImageView.class),
                "translationX", 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        // While a hide animation has not finished, the show waits 1200ms, so the 600ms hide can
        // complete first and a quick stop-and-scroll does not make the button flicker.
        if (!mAnimatorEnd) {
            animatorSet.setStartDelay(1200);
        }
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
    }

    /**
     * 隐藏发布按钮
     * */
    private void hidePublishImage(){
        // Cleared first so that a show requested during this animation is delayed. onAnimationEnd
        // sets it again once the button is fully out.
        mAnimatorEnd = false;
        // Moves the button 50dp to the right of its resting position, off its usual spot at the
        // screen edge.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(f(R.id.iv_release, ImageView.class),
                "translationX", ResUtils.dpToPx(50));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
    }
}
