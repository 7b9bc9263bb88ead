/*
 * Runs the personal page in two modes: as a tab for the signed-in user (mIsTab true), or as a
 * homepage for a user id passed in the arguments. initData reads the arguments, decides mIsMe and
 * lays out defaults through initView. onStart schedules getMyData, which fires presenter requests
 * whose replies all return through onBind, keyed by tag strings. onBind fills widgets or chains
 * further requests: homepage leads to user detail and then the chamber list, picture dynamics fall
 * back to text dynamics, and chamber permission leads to user info and join count. Account events
 * in onEvent rerun the refresh or reset the page on logout, and listener fields route widget
 * clicks, mostly behind a login gate.
 */
package net.vellarex.club.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicefollow.data.FollowApis;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.bean.DynamicListInfo;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.MyIdentityStatusInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.bean.MyWalletInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.provider.IUserProvider;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.provider.IWorkbenchProvider;
import net.vellarex.club.commonworkbench.provider.IWorkbenchSelectedChamberDialogProvider;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardAgencyOverviewInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonysh.dialog.CommonPublishDialog;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.PostEventUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.activity.MyActivity;
import net.vellarex.club.my.listener.OnMyDynamicClickListener;
import net.vellarex.club.my.listener.OnMyFunctionClickListenerV2;
import net.vellarex.club.my.listener.OnMyHeadClickListener;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.club.my.widget.MyCardViewV2;
import net.vellarex.club.my.widget.MyDynamicView;
import net.vellarex.club.my.widget.MyFunctionViewV2;
import net.vellarex.club.my.widget.MyHeadViewV2;
import net.vellarex.club.my.widget.MyIdentityViewV2;
import net.vellarex.club.my.widget.MyMoreServicesView;
import net.vellarex.club.my.widget.MyWalletView;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 *     我的(Fragment)
 *     个人主页(V3)
 * </p>
 */
public class MyFragmentV3 extends BaseFragment<CommonHolder> {

    /**
     * Background shown while a user is logged in; initBackgroundView picks between this and the
     * next constant on every call, so the image follows login and logout events.
     */
    private static final String Background_Url =
            "https://cdn.example/app/my/my_ic_my_bg3.png";
    private static final String No_Login_Background_Url =
            "https://cdn.example/app/my/my_ic_my_bg2.png";
    /**
     * Defaults to true, so a missing argument bundle or a missing Is_Tab key gives tab mode.
     */
    private boolean mIsTab = true;
    /**
     * Stays true unless a non-empty user id argument differs from the signed-in id, so tab mode
     * with no id argument always counts as the user's own page.
     */
    private boolean mIsMe = true;
    /**
     * In tab mode getMyData overwrites this with the signed-in id on every refresh; in homepage
     * mode it keeps the argument value until logout sets it to null.
     */
    private String mUserId;
    private View mYSCardContainView;
    /**
     * Last homepage reply, replaced on each Get_Personal_Homepage result; most click handlers
     * return early while it is still null.
     */
    private MyPersonalHomepageInfo mItem;
    /**
     * Set in onStart and subtracted in onStop to get the time spent on the page.
     */
    private long startTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_v2;
    }

    @Override
    public void initLayout() {
        // The container comes from a provider looked up by route path and is added to its parent
        // once; initView and onEvent later only toggle its visibility.
        mYSCardContainView = $(IYsCardProvider.class,"/net_vellarex_yscard/provider/YsCardProvider")
                .getYSCardContainView(getContext());
        $(R.id.fl_yscard_view_parent).addView(mYSCardContainView);
    }

    @Override
    public void initEvent() {
        // Settings clicks reach this fragment's onClick; the widget listeners are the fields
        // declared near the end, and the card view reuses the dynamic listener interface.
        $(R.id.iv_setting).listener(this);
        f(R.id.mhv, MyHeadViewV2.class).setListener(mOnMyHeadClickListener);
        f(R.id.mfv2, MyFunctionViewV2.class).setListener(mOnMyFunctionClickListener);
        f(R.id.cv, MyCardViewV2.class).setListener(mOnMyCardClickListener);
        f(R.id.dv, MyDynamicView.class).setListener(mOnMyDynamicClickListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Is_Tab falls back to true when absent; UserId may be null, which leaves mIsMe at its
            // default.
            mIsTab = bundle.getBoolean(MyIntent.Is_Tab,true);
            mUserId = bundle.getString(MyIntent.UserId);
        }
        // Pre-verification only runs in tab mode and only when SystemMMKV.isAgreeStart() returns
        // true.
        if (mIsTab && SystemMMKV.isAgreeStart()) {
            preVerify();
        }
        // For example, an argument id "123" while signed in as "123" makes mIsMe true, so the
        // homepage shows the own-page title and flags.
        if (!TextUtils.isEmpty(mUserId)) {
            mIsMe = mUserId.equals(UserInfoManager.getId());
        }
        // Runs after mIsMe is settled because the dynamic title and the wallet and card visibility
        // depend on it.
        initView();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // Sends the enter-page log on every change to visible, not only the first.
            MyLogUtils.sendMyFragmentEnterPageLog("");
        }
    }

    //l令牌认证
    private void preVerify() {
        // Both callbacks are empty, so the outcome of the pre-verify has no effect on this page.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                //预登录成功
            }

            @Override
            public void onFailure(VerifyException e) {
                //预登录失败
            }
        });
    }

    //初始化界面
    private void initView() {
        // Lays out defaults before any data arrives; called from initData and again from logout to
        // reset the page.
        initBackgroundView();
        if (mIsTab) {
            // Tab mode resets the header, identity and card widgets to their default, data-less
            // state.
            f(R.id.mhv,MyHeadViewV2.class).initView(false,false);
            f(R.id.miv,MyIdentityViewV2.class).setDefaultIdentityInfo();
            f(R.id.cv,MyCardViewV2.class).initView(R.string.common_my_business_card);
            f(R.id.dv,MyDynamicView.class).initView(
                    String.format(ResUtils.getString(R.string.common_dynamic_format)
                            ,ResUtils.getString(R.string.common_me)),true);
        } else {
            // Homepage mode titles the dynamic section with "me" or "ta" and passes mIsMe on as
            // the own-page flag.
            f(R.id.dv,MyDynamicView.class).initView(mIsMe ?
                    String.format(ResUtils.getString(R.string.common_dynamic_format)
                            ,ResUtils.getString(R.string.common_me)):
                    String.format(ResUtils.getString(R.string.common_dynamic_format)
                            ,ResUtils.getString(R.string.common_ta)),mIsMe);
        }
        // The function row and the more-services view exist only in tab mode.
        f(R.id.mfv2,MyFunctionViewV2.class).initView().setVisibility(mIsTab ? View.VISIBLE : View.GONE);
        $(R.id.msv).visible(mIsTab);
        //银盛名片容器布局显示与隐藏
        if (UserInfoManager.isLogin() && mIsTab && mIsMe) {
            mYSCardContainView.setVisibility(View.VISIBLE);
        } else {
            mYSCardContainView.setVisibility(View.GONE);
        }
        //钱包
        $(R.id.mwv).visible(UserInfoManager.isLogin() && mIsTab && mIsMe);
    }

    //初始化背景界面
    private void initBackgroundView() {
        // Returns quietly when the image view is absent from the layout.
        if ($(R.id.iv) == null) {
            return;
        }
        String url;
        if (UserInfoManager.isLogin()) {
            //已登录
            url = Background_Url;
        } else {
            //未登录
            url = No_Login_Background_Url;
        }
        $(R.id.iv).
                image(url).
                visible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始时
        startTime = System.currentTimeMillis();
        //加载数据
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getMyData();
            }
        },500);
    }

    @Override
    public void onStop() {
        super.onStop();
        //曝光
        MyLogUtils.sendMyFragmentExposureLog(this,System.currentTimeMillis() - startTime);
    }

    //获取我的数据
    private void getMyData() {
        // Tab mode re-reads the signed-in id, so a switched account loads its own data; an empty
        // id (not logged in) returns before any request is sent.
        if (mIsTab) {
            mUserId = UserInfoManager.getId();
        }
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        // Only homepage mode shows the loading holder; tab mode refreshes silently.
        if (!mIsTab) {
            //显示加载中
            $(CommonHolderView.class).show(1);
        }
        //获取个人主页信息
        $(MyPresenter.class).getPersonalHomepage(mUserId);
        //获取用户图文动态
        $(DynamicPresenter.class).getPictureDynamicByUserId(mUserId);

        // The remaining requests concern the signed-in account, so homepage mode stops here.
        if (!mIsTab) {
            return;
        }
        //获取商会权限
        $(ChamberPresenter.class).getChamberPermission("3");
        //检查工作台权限
        $(WorkbenchPresenter.class).checkWorkbenchPermission("");
        //获取消息数量
        getMyHomeMessageCount();
        //获取名片列表
        $(CardPresenter.class).getCardList();
        //获取我的认证状态
        $(MyPresenter.class).getMyIdentityStatus();
        //获取登陆用户记录
        $(MyPresenter.class).myAccountList();
        //获取银盛代理详情
        $(YSCardPresenter.class).getYSCardAgencyOverview();
        // In tab mode mIsMe stays true unless an argument id named another user, so the wallet
        // request normally runs.
        if (mIsMe) {
            //获取钱包余额和银行卡数量
            $(MyPresenter.class).getWalletInfo();
        }
    }

    //获取消息数量
    private void getMyHomeMessageCount() {
        // Kept separate because onEvent also calls it on Refresh_Message_Num.
        $(MyPresenter.class).getMyHomeMessageCount();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // This if is independent of the else-if chain below, so one event can trigger both the
        // delayed refresh here and one branch there; the refresh is posted with the same 500 ms
        // delay as onStart.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)
                || iEvent.isIt(MyEvent.Change_Account)) {
            ThreadUtils.runOnUiThread(() -> {
                initBackgroundView();
                //钱包
                $(R.id.mwv).visible(mIsTab && mIsMe);
                //银盛名片容器布局显示与隐藏
                mYSCardContainView.setVisibility(UserInfoManager.isLogin()
                        && mIsTab && mIsMe ? View.VISIBLE : View.GONE);
                //加载数据
                getMyData();
                // Sent after getMyData has been started, inside the same delayed block.
                PostEventUtils.postRegisterEvent(getActivity());
            },500);
        }
        // Login success only saves a log; the page data itself is refreshed through the
        // token-success check above.
        if (AccountManager.INSTANCE.isLoginSuccessEvent(iEvent)) {
            //保存登陆注册日志
            MyLogUtils.saveLoginRegisterLog(getActivity());
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(iEvent)) {
            // Resets the page locally; the account logout itself comes from the event source.
            logout();
        } else if (iEvent.isIt(MessageEvent.Refresh_Message_Num)) {
            //刷新消息数量
            getMyHomeMessageCount();
        } else if (iEvent.isIt(MyEvent.Update_Person_Info)) {
            //更新个人信息
            getMyData();
        } else if (iEvent.isIt(InterpersonalEvent.Update_Friend_States)) {
            //更新好友状态
            getMyData();
        } else if (iEvent.isIt(MyEvent.Update_Identity_Info)) {
            //获取我的认证状态
            $(MyPresenter.class).getMyIdentityStatus();
        }
    }

    //登出
    private void logout() {
        // Called before UserInfoManager.logout so it receives the id of the account being left.
        PostEventUtils.postUnRegisterEvent(getActivity(),UserInfoManager.getId());
        //发送消息数量
        EventManager.send(HomeEvent.refresh_message_status,0);
        UserInfoManager.logout();
        // Removes the entries added by the My_Account_List and Get_YSCard_Agency_Overview replies
        // so the next account starts without them.
        f(R.id.msv,MyMoreServicesView.class).removeSwitchAccount();
        f(R.id.msv,MyMoreServicesView.class).removeAgency();
        // Clearing the id makes a homepage-mode getMyData return early; tab mode re-reads the
        // signed-in id anyway.
        mUserId = null;
        //重新初始化界面
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Settings are reached only through the login gate; the callback opens the settings page
        // and sends the click log.
        if (R.id.iv_setting == id) {
            //设置
            LoginUtils.goLoginPage(getActivity(),isLogin -> {
                //账号与安全
                MyRouteUtils.goMySettingActivity(getActivity());
                //点击日志上报
                MyLogUtils.sendT166ClickLog();
            });
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        // Dispatches on the request tag; every branch falls through to super.onBind, whose result
        // is returned.
        if ("Get_Personal_Homepage".equals(tag)) {
            //获取个人主页
            $(CommonHolderView.class).show(3);
            if (data instanceof MyPersonalHomepageInfo) {
                // mItem is stored before the detail request is sent, so updateHomePageView can
                // read it when the Get_User_Detail_Info_V2 reply arrives.
                mItem = (MyPersonalHomepageInfo)data;
                //获取用户详细信息
                $(UserPresenter.class).getUserDetailInfo(mUserId);
            }
        } else if ("Get_User_Detail_Info_V2".equals(tag)) {
            if (data instanceof UserDetailInfoV2) {
                updateHomePageView((UserDetailInfoV2) data);
            }
        } else if ("Get_Own_Chamber_List".equals(tag)) {
            //获取商会列表
            boolean isJoin = false;
            // isJoin becomes true only for a non-empty list; a failed, null or empty reply passes
            // false to showThree.
            if (data instanceof ChamberOwnInfo) {
                ChamberOwnInfo item = (ChamberOwnInfo)data;
                if (item != null) {
                    List<ChamberOwnListInfo> list = item.getList();
                    if (list != null && !list.isEmpty()) {
                        isJoin = true;
                    }
                }
            }
            f(R.id.mfv2,MyFunctionViewV2.class).showThree(isJoin);
        } else if ("Get_Chamber_Permission".equals(tag)) {
            // On success two follow-up requests run; on code 401 the account is logged out, a
            // toast is shown, and the page resets through logout.
            if (isSuccess) {
                //获取用户信息
                $(UserPresenter.class).getUserInfo(mUserId);
                //获取加入商会数量
                $(ChamberPresenter.class).getJoinChamberNum(mUserId);
            } else if (info != null
                    && 401 == info.getCode()) {
                AccountManager.INSTANCE.logout(getActivity());
                ToastUtils.showToast(ResUtils.getString(R.string.my_logon_failure));
                logout();
            }
        } else if ("Check_Workbench_Permission".equals(tag)) {
            //检测工作台权限
            boolean isJoin = false;
            // A failed reply or any non-Boolean data leaves isJoin false.
            if (isSuccess) {
                if (data instanceof Boolean) {
                    isJoin = (boolean)data;
                }
            }
            f(R.id.mfv2,MyFunctionViewV2.class).showFour(isJoin);
        } else if ("Get_Card_List".equals(tag)) {
            //获取名片列表
            int count = 0;
            // For example, three cards give count 3 and a formatted label, while zero cards give
            // an empty label; non-list data passes a null list.
            List list = null;
            if (data instanceof List) {
                //获取列表数量
                list = (List)data;
                count = list.size();
            }
            String countStr = count > 0 ? String.format(ResUtils.getString(R.string.common_count_format2),count) : "";
            f(R.id.cv, MyCardViewV2.class)
                    .setList(R.string.common_my_business_card, countStr, list);
        } else if ("Get_Message_Count".equals(tag)){
            //获取消息数量
            if (isSuccess) {
                // The count is broadcast as a HomeEvent so the home badge updates.
                if (data instanceof CornerMarkCountInfo) {
                    CornerMarkCountInfo item = (CornerMarkCountInfo)data;
                    //发送消息数量
                    EventManager.send(HomeEvent.refresh_message_status, item.count);
                }
            } else if (info != null) {
                int code = info.getCode();
                // Codes 403 and 401 log the account out without the local reset; 600 opens a web
                // page titled with the maintenance string.
                if (403 == code
                        || 401 == code) {
                    AccountManager.INSTANCE.logout(getActivity());
                    //登陆失败
                } else if (600 == code) {
                    //系统维护
                    WebRouteUtil.goWebActivity(getActivity(), ResUtils.getString(R.string.common_maintenance_upgrade)
                            ,"https://exception.example/exceptionpage",false);
                }
            }
        } else if ("Get_User_Info".equals(tag)) {
            //记录用户信息
            if (data instanceof PersonInfo) {
                // Stores auth status, chairman tag and identity into UserInfoManager for later
                // reads.
                PersonInfo item = (PersonInfo)data;
                //保存认证状态
                UserInfoManager.saveAuthStatus(item.authStatus);
                //保存董事长标识
                UserInfoManager.saveTagChairman(item.tagIsChairman);
                UserInfoManager.saveIdentityInfo(item.identityVO);
            }
        } else if ("Get_Join_Chamber_Num".equals(tag)) {
            //记录用户加入商会数量
            if (data instanceof Integer) {
                // Only Integer data is stored; other replies leave the saved count unchanged.
                UserInfoManager.setJoinNum((Integer)data);
            }
        } else if (FollowApis.Follow_User.equals(tag)) {
            // Closes the loading shown in onFollow; only a success sends MyEvent.Follow with the
            // user id and shows a toast.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                EventManager.send(MyEvent.Follow,mUserId);
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_success_format)
                ,ResUtils.getString(R.string.common_follow)));
            }
        } else if ("Get_Picture_Dynamic_By_User_Id".equals(tag)) {
            //获取用户图文动态
            List list = null;
            // A non-empty picture list is shown directly; an empty or non-list reply falls back to
            // the text dynamic request with arguments 1 and 1.
            if (data instanceof List) {
                list = (List)data;
            }
            if (list != null && !list.isEmpty()) {
                // The flag is false only in homepage mode for another user; for example, mIsTab
                // false and mIsMe false give false, and every other pair gives true.
                f(R.id.dv,MyDynamicView.class).setList(list, !mIsTab && !mIsMe ? false : true);
            } else {
                //获取用户动态
                $(DynamicPresenter.class).getMyDynamicList(mUserId, 1 , 1);
            }
        } else if ("Get_My_Dynamic_List".equals(tag)) {
            //获取用户动态
            List<DynamicDetailsInfo.ArticleDTO> list = null;
            if (data instanceof DynamicListInfo) {
                DynamicListInfo item = (DynamicListInfo)data;
                list = item.getList();
            }
            // An empty result passes null to setList; a non-empty one only switches the view to
            // text mode and does not pass the list.
            if (list == null || list.isEmpty()) {
                //显示无数据
                f(R.id.dv,MyDynamicView.class).setList(null, !mIsTab && !mIsMe ? false : true);
            } else {
                //显示文本列表
                f(R.id.dv,MyDynamicView.class).initOnlyTextView();
            }
        } else if ("Get_Chamber_Workbench_List".equals(tag)) {
            //获取商会工作台列表
            if (data instanceof List) {
                // Exactly one chamber opens its workbench directly and sends the T064 log; any
                // other count, zero included, shows the selection dialog.
                List<WorkbenchChamberInfo> list = (List<WorkbenchChamberInfo>)data;
                if (list.size() == 1) {
                    WorkbenchRouteUtil.goMfWorkbenchActivity(getActivity(), list.get(0).getCkey()
                            , list.get(0).getChamberName());
                    //发送T064日志
                    $(IWorkbenchProvider.class,"/net_vellarex_workbench/provider/WorkbenchProvider")
                            .sendT064ClickLog(list.get(0).getCkey(), "2");
                } else {
                    $(IWorkbenchSelectedChamberDialogProvider.class
                            ,"/net_vellarex_workbench/dialog/WorkbenchSelectedChamberDialog")
                            .getWorkbenchSelectedChamberDialog(getActivity(),list
                                    ,mWorkBenchSelectedChamberListener).show();
                }
            }
        } else if ("Get_My_Identity_Status".equals(tag)) {
            //获取我的身份状态
            if (data instanceof MyIdentityStatusInfo) {
                // Forwards the status object to the identity widget unchanged.
                MyIdentityStatusInfo infoInfo = (MyIdentityStatusInfo)data;
                //设置身份信息
                f(R.id.miv,MyIdentityViewV2.class).setMyIdentityInfo(infoInfo);
            }
        } else if ("My_Account_List".equals(tag)) {
            //获取我的账号列表
            if (data instanceof List && ((List) data).size() > 0) {
                // Any non-empty account list adds the switch-account entry; logout removes it.
                f(R.id.msv,MyMoreServicesView.class).addSwitchAccount();
            }
        } else if ("Get_YSCard_Agency_Overview".equals(tag)) {
            //获取银盛代理详情
            if (data instanceof YSCardAgencyOverviewInfo
                    && "1".equals(((YSCardAgencyOverviewInfo) data).getIsAgent())) {
                f(R.id.msv,MyMoreServicesView.class).addAgency();
            }
        } else if ("Get_Wallet_Info".equals(tag)) {
            //获取钱包余额和银行卡数量
            String money = null;
            String bankCount = null;
            // Non-wallet data leaves both values null, which are still passed to the setters.
            if (data instanceof MyWalletInfo) {
                MyWalletInfo item = (MyWalletInfo)data;
                money = item.getUserTotalBalance();
                bankCount = item.getBankCardTotal();
            }
            f(R.id.mwv,MyWalletView.class)
                    .setMoney(money).setBankCardCount(bankCount);
        }
        return super.onBind(tag, bind, info, data, response, isSuccess);
    }

    //更新主页界面
    private void updateHomePageView(UserDetailInfoV2 data) {
        //获取基本信息
        MyPersonalHomepageInfo.UserBaseInfoVODTO item = mItem.getUserBaseInfoVO();
        String userType = null;
        String status = null;
        if (item != null) {
            userType = item.getUserType();
            status = item.getAddFriendOn();
        }
        // A userType of "2" counts as a service account, and an identity type of "4" sets isAuth.
        boolean isServiceAccount = "2".equals(userType);
        boolean isAuth = false;
        if (data.getIdentityVO() != null && "4".equals(data.getIdentityVO().getType())) {
            isAuth = true;
        }
        // Tab mode and homepage mode use different header setups with the same inputs.
        if (mIsTab) {
            //设置个人主页
            f(R.id.mhv,MyHeadViewV2.class).initTabView(mItem,isServiceAccount,isAuth,userType);
        } else {
            f(R.id.mhv,MyHeadViewV2.class).initPersonalHomepageView(mItem
                    ,isServiceAccount,isAuth,userType);
        }
        // The chamber list is requested only when both the provider check and the literal "2"
        // check say the account is not a service account; its reply arrives as
        // Get_Own_Chamber_List.
        if (!MyAccountTypeProvider.isServiceAccount(userType) && !isServiceAccount) {
            //获取商会列表
            $(ChamberPresenter.class).getChamberOwnList(mUserId
                    , 1, 1);
        }
        FragmentActivity activity = getActivity();
        // Only a MyActivity host gets the bottom bar, set from userType and the add-friend status;
        // other hosts skip it.
        if (activity instanceof MyActivity) {
            ((MyActivity) activity).initBottomView(userType,status);
        }
    }

    //商会选择listener
    private final WorkBenchSelectedChamberListener mWorkBenchSelectedChamberListener = new WorkBenchSelectedChamberListener() {
        // Performs the same route and T064 log as the single-chamber case in onBind.
        @Override
        public void onSelectedChamber(WorkbenchChamberInfo item) {
            //跳转商会工作台
            WorkbenchRouteUtil.
                    goMfWorkbenchActivity(getActivity(), item.getCkey(),
                            item.getChamberName());
            //发送T064日志
            $(IWorkbenchProvider.class,"/net_vellarex_workbench/provider/WorkbenchProvider")
                    .sendT064ClickLog(item.getCkey(), "2");
        }
    };

    //我的头像点击事件
    private final OnMyHeadClickListener mOnMyHeadClickListener = new OnMyHeadClickListener() {
        // Tab mode opens the signed-in user's own page after the login gate; homepage mode opens
        // the avatar as a one-item image list at index 0.
        @Override
        public void onLogin() {
            //登录或点击头像
            if (mIsTab) {
                LoginUtils.goLoginPage(getContext(), isLogin -> MyRouteUtils.goMy(getContext(), UserInfoManager.getId()));
            } else {
                if (mItem == null) {return;}
                MyPersonalHomepageInfo.UserBaseInfoVODTO baseInfo = mItem.getUserBaseInfoVO();
                if (baseInfo == null) {return;}
                List<String> uris = new ArrayList<>();
                uris.add(baseInfo.getUavatar());
                MediaRouteUtil.goMediaImageViewActivity(getActivity(),0,uris,false);
            }
        }

        // The loading opened here is closed by the Follow_User reply in onBind.
        @Override
        public void onFollow() {
            //关注
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                //显示加载
                $(LoadingProxy.class).show(false);
                //请求关注用户
                $(FollowAndFansPresenter.class).follow(mUserId);
            });
        }

        // Acts only in tab mode; in homepage mode the login gate still runs but the callback does
        // nothing.
        @Override
        public void onSetting() {
            //设置
            LoginUtils.goLoginPage(getActivity(),isLogin -> {
                if (mIsTab) {
                    //直接跳转账号与安全
                    UserRouteUtils.goUserSettingActivityV2(getActivity(),false);
                    //发送T014
                    $(IUserProvider.class,"/net_vellarex_user/provider/UserProvider").
                            sendT014ClickLog(true,2,"");
                }
            });
        }

        // Opens real-name authentication only in tab mode and only when the base info status is
        // "0".
        @Override
        public void onRealName() {
            //实名认证
            if (!mIsTab) {return;}
            if (mItem == null) {return;}
            //获取基本信息对象
            MyPersonalHomepageInfo.UserBaseInfoVODTO baseInfo = mItem.getUserBaseInfoVO();
            if (baseInfo == null) {return;}
            //认证状态
            String status = baseInfo.getIdentityStatus();
            if ("0".equals(status)) {
                UserRouteUtils.goUserRealNameAuthenticationActivity(getActivity(), 0);
            }
        }

        // Reads getRealNmeStatus from the homepage info and opens the identity list only when it
        // is "0".
        @Override
        public void onIdentity() {
            //身份认证
            if (!mIsTab) {return;}
            if (mItem == null) {return;}
            String status = mItem.getRealNmeStatus();
            if ("0".equals(status)) {
                UserRouteUtils.goUserIdentityListActivity(getActivity());
            }
        }

        // Visitor records are opened only on the user's own page.
        @Override
        public void onGuest() {
            //访客
            if (!mIsMe) {return;}
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyGuest(getActivity()));
        }

        // Opens the contract page for mUserId and sends the T229 click log.
        @Override
        public void onContract() {
            //合同
            InterpersonalRouteUtil.goInterpersonalContractActivity(getContext(), mUserId);
            //合同点击事件上报
            MyLogUtils.sendT229ClickLog(mUserId);
        }

        // Opens the same contract page as onContract; only the click log differs.
        @Override
        public void onContractLookDetail() {
            //点击查看详情
            InterpersonalRouteUtil.goInterpersonalContractActivity(getContext(), mUserId);
            //查看详情点击事件上报
            MyLogUtils.sendT230ClickLog(mUserId);
        }
    };

    //我的功能点击事件
    private final OnMyFunctionClickListenerV2 mOnMyFunctionClickListener = new OnMyFunctionClickListenerV2() {
        // The four entries map to supply-demand, friends, chamber and workbench; showThree and
        // showFour in onBind control the last two.
        @Override
        public void onOne() {
            goSupplyDemand();
        }

        @Override
        public void onTwo() {
            goFriend();
        }

        @Override
        public void onThree() {
            goMyChamber();
        }

        @Override
        public void onFour() {
            goWorkbench();
        }
    };

    //跳转供需
    private void goSupplyDemand() {
        // Own page opens the manage screen at index 0; another user's page opens their list, with
        // identity data added when mItem exists.
        LoginUtils.goLoginPage(getActivity(), isLogin -> {
            if (mIsMe) {
                SupplyDemandRouteUtil.goSupplyDemandManageActivity(getActivity(),0);
                return;
            }
            //跳转查看供需列表
            HashMap<String,Object> map = new HashMap<>(2);
            map.put(SupplyDemandIntent.User_Id,mUserId);
            if (mItem != null) {
                MyPersonalHomepageInfo.UserBaseInfoVODTO baseInfo = mItem.getUserBaseInfoVO();
                MyPersonalHomepageInfo.IdentityVODTO identityVO = mItem.getIdentityVO();
                String post,unit;
                post = unit = null;
                int authStatus = 0;
                // With mItem present but no base info, the method returns without navigating; with
                // mItem null it navigates with the id only.
                if (baseInfo == null) {return;}
                if (identityVO != null) {
                    post = identityVO.getPost();
                    unit = identityVO.getUnit();
                }
                PersonalHomePageInfo.IdentityVODTO info =
                        new PersonalHomePageInfo.IdentityVODTO();
                info.setUname(baseInfo.getUname());
                info.setUavatar(baseInfo.getUavatar());
                info.setPost(post);
                info.setUnit(unit);
                // For example, an auth string "2" becomes 2, while an empty or null string leaves
                // 0.
                String auth = mItem.getAuthStatus();
                if (!TextUtils.isEmpty(auth)) {
                    authStatus = Integer.parseInt(auth);
                }
                info.setAuthStatus(authStatus);
                map.put(SupplyDemandIntent.User_Identity,info);
            }
            // Inside the lambda, this is the fragment itself, because lambdas do not introduce
            // their own this.
            RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity",map,this);
        });
    }

    //跳转好友
    private void goFriend() {
        // The friend list is only for the user's own page, checked before the login gate.
        if (!mIsMe) {return;}
        LoginUtils.goLoginPage(getActivity(),isLogin -> {
            //跳转好友
            MyRouteUtils.goMyFriendListActivity(getActivity());
        });
    }

    //跳转我的商会
    private void goMyChamber() {
        LoginUtils.goLoginPage(getActivity(),isLogin -> {
            //跳转到我的商会
            ChamberRouteUtils.goChamberMyChamber(getActivity());
        });
    }

    //跳转工作台
    private void goWorkbench() {
        // The list reply is handled in the Get_Chamber_Workbench_List branch, which opens a
        // workbench directly or shows the selection dialog.
        LoginUtils.goLoginPage(getActivity(),isLogin -> $(WorkbenchPresenter.class).getChamberWorkbenchList());
    }

    //我的名片点击事件
    private final OnMyDynamicClickListener mOnMyCardClickListener = new OnMyDynamicClickListener() {
        @Override
        public void onGo() {
            //跳转我的名片
            CardRouteUtil.goCardListActivity(getContext());
        }

        @Override
        public void onAll() {

        }
    };

    //我的动态点击事件
    private final OnMyDynamicClickListener mOnMyDynamicClickListener = new OnMyDynamicClickListener() {
        @Override
        public void onGo() {
            //前往发布
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // The supply-demand option is hidden, so only the graphic and video callbacks of
                // mOnPublishListener can fire.
                $(CommonPublishDialog.class)
                        .setOnSupplyDemandListener(mOnPublishListener)
                        .setShowSupplyDemand(false).show();
                //发送T162
                MyLogUtils.sendT162ClickLog(true, 22);
            });
        }

        @Override
        public void onAll() {
            //查看全部
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // Lists all dynamics of mUserId, which is the signed-in id in tab mode, and sends
                // the T164 log.
                DynamicRouteUtil.goDynamicList(getActivity(), mUserId);
                MyLogUtils.sendT164ClickLog("1");
            });
        }
    };

    //发布监听事件
    private final OnPublishListener mOnPublishListener = new OnPublishListener() {
        // Left empty because the dialog hides the supply-demand option.
        @Override
        public void OnSupplyDemandListener(boolean toFolk) {
        }

        // toFolk true opens the editor for a graphic post; false shows a dialog whose right button
        // leads to the organization application through mCustomBaseDialogListener.
        @Override
        public void OnGraphicDynamicsListener(boolean toFolk) {
            //图文动态
            if (toFolk) {
                //跳转动态发布页面
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null);
            } else {
                DialogUtils.show(getContext(),
                        R.string.common_publish_dynamic_tips3, mCustomBaseDialogListener,
                        null,R.string.cancel, R.string.common_to_join_chamber_association);
            }
        }

        // Same as the graphic case, but the editor opens with the video flag set to true.
        @Override
        public void OnVideoDynamicsListener(boolean toFolk) {
            //视频动态
            if (toFolk) {
                //跳转动态发布页面
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), true, null);
            } else {
                DialogUtils.show(getContext(),
                        R.string.common_publish_dynamic_tips3, mCustomBaseDialogListener,
                        null,R.string.cancel, R.string.common_to_join_chamber_association);
            }
        }
    };

    //对话框点击事件
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        // The right button opens the social organization application with null as its second
        // argument; the left button does nothing.
        @Override
        public void onRight(Object data) {
            //跳转商会社团申请
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(),null);
        }

        @Override
        public void onLeft(Object data) {

        }
    };
}
