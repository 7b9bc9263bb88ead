/*
 * Renders a user profile page in one of two modes: the signed-in user's own tab (the default) or
 * the homepage of the user whose id arrives in the arguments. initData reads the arguments,
 * decides whether the page shows the current user, and calls initView to lay out placeholders for
 * that mode. onStart calls getMyData, which fires presenter requests. onBind receives every
 * response by its type string, fills the views, and sometimes chains further requests: user detail
 * leads to expert detail and homepage data, a card list leads to card skins, a baike code leads to
 * an entry detail, and a contract score leads to a contract detail or a retry. EventBus events
 * re-run the loads, and the listener fields route clicks, mostly behind a login prompt.
 */
package net.vellarex.club.my.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.kd.servicefollow.data.FollowApis;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonexternal.data.BossinApis;
import net.vellarex.club.commonexternal.presenter.BaikePresenter;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractScoreInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.MyAccountListInfo;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.data.MyApis;
import net.vellarex.club.commonmy.data.Mys;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonpromotion.bean.PromotionInfo;
import net.vellarex.club.commonpromotion.presenter.SrdPresenter;
import net.vellarex.club.commonpromotion.util.PromotionRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.provider.IWorkbenchProvider;
import net.vellarex.club.commonworkbench.provider.IWorkbenchSelectedChamberDialogProvider;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.dialog.CommonPublishDialog;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.PostEventUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.activity.MyActivity;
import net.vellarex.club.my.dialog.MyChangeAccountDialog;
import net.vellarex.club.my.listener.OnMyDataClickListener;
import net.vellarex.club.my.listener.OnMyDynamicClickListener;
import net.vellarex.club.my.listener.OnMyFunctionClickListener;
import net.vellarex.club.my.listener.OnMyHeadClickListener;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.club.my.widget.MyBaikeView;
import net.vellarex.club.my.widget.MyCardView;
import net.vellarex.club.my.widget.MyChamberView;
import net.vellarex.club.my.widget.MyDataView;
import net.vellarex.club.my.widget.MyDynamicView;
import net.vellarex.club.my.widget.MyExpertCaseShowView;
import net.vellarex.club.my.widget.MyExpertIndustryExpView;
import net.vellarex.club.my.widget.MyExpertIndustryView;
import net.vellarex.club.my.widget.MyExpertLabelView;
import net.vellarex.club.my.widget.MyFunctionView;
import net.vellarex.club.my.widget.MyHeadView;
import net.vellarex.club.my.widget.MyPictureLiveView;
import net.vellarex.club.my.widget.MyTitleView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

// 个人主页Fragment
public class MyFragmentV2 extends BaseFragment<CommonHolder> {
    // Private Constant
    private static final String Background_Url = "https://cdn.app.example/app/my/my_ic_my_bg.png"; // 我的页面背景图片

    // Private Type
    private boolean mIsTab = true;
    /**
     * Stays true unless initData gets a non-empty user id argument that differs from the signed-in
     * id. In tab mode the argument is usually absent, so the page counts as the user's own.
     */
    private boolean mIsMe = true;
    /**
     * Comes from the arguments in initData, is replaced by the signed-in id on every getMyData
     * call in tab mode, and is set to null by logout. Every presenter request here is keyed by
     * this value.
     */
    private String mUserId;
    /**
     * Reset to "0" on each homepage response and then set to the like count when counts are
     * present. onLike formats it into a toast and skips an empty value.
     */
    private String mLike;
    /**
     * Null until the first Get_Personal_Homepage response, so every listener that reads it checks
     * for null first.
     */
    private MyPersonalHomepageInfo mItem;
    /**
     * Assigned only by the card response. The skin request that iterates over it is issued only
     * after the assignment.
     */
    private List<CardDetailsInfo> mCardList;
    private ArrayList<ChamberInfo> mJoinedChamberList;
    /**
     * Its size alone decides whether the change-account row is shown; zero accounts hide it.
     */
    private List<MyAccountListInfo> mMyAccountListInfo;
    /**
     * Set by the Get_User_Detail_Info_V2 response. That handler is the only shown place that
     * requests expert detail and homepage data, so those two handlers run after this value has
     * been assigned.
     */
    private UserDetailInfoV2 detailInfoV2;

    // Private NavBarView
    private Integer mNavBarViewBottom; // 标题栏底部，用于滚动时显示背景色

    // Class New
    private final WorkBenchSelectedChamberListener mWorkBenchSelectedChamberListener = new WorkBenchSelectedChamberListener() {
        @Override
        public void onSelectedChamber(WorkbenchChamberInfo item) {
            // Called when the user picks one chamber in the selection dialog. It does the same as
            // the single-chamber path in Get_Chamber_Workbench_List: it opens that chamber's
            // workbench and then sends the click log.
            WorkbenchRouteUtil.goMfWorkbenchActivity(getActivity(), item.getCkey(), item.getChamberName());
            // 工作台点击T064埋点
            IWorkbenchProvider provider = $(IWorkbenchProvider.class, "/net_vellarex_workbench/provider/WorkbenchProvider");
            // The provider is looked up by its route path on every click rather than being cached.
            provider.sendT064ClickLog(item.getCkey(), "2");
        }
    };

    // Class New
    private final OnMyHeadClickListener mOnMyHeadClickListener = new OnMyHeadClickListener() {
        @Override
        public void onLogin() {
            // In tab mode a tap here asks for login and, once logged in, opens the signed-in
            // user's own homepage. In homepage mode it opens the image viewer on a one-item list
            // holding the avatar, starting at index 0. It does nothing before the homepage data
            // has loaded.
            if (mIsTab) {
                LoginUtils.goLoginPage(getContext(), isLogin -> MyRouteUtils.goMy(getContext(), UserInfoManager.getId()));
            } else if (mItem != null) {
                MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVO = mItem.getUserBaseInfoVO();
                if (userBaseInfoVO == null) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(userBaseInfoVO.getUavatar());
                MediaRouteUtil.goMediaImageViewActivity(getActivity(), 0, list, false);
            }
        }

        @Override
        public void onFollow() {
            // The loading overlay shown here is closed in the Follow_User branch of onBind, which
            // then hides the follow button on success.
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                $(LoadingProxy.class).show(false);
                FollowAndFansPresenter presenter = $(FollowAndFansPresenter.class);
                presenter.follow(mUserId);
            });
        }

        @Override
        public void onSetting() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // Even after login, the settings page opens only in tab mode.
                if (mIsTab) {
                    UserRouteUtils.goUserSettingActivityV2(getActivity(), false);
                }
            });
        }

        @Override
        public void onRealName() {
            if (!mIsTab) {
                return;
            }
            if (null == mItem) {
                return;
            }
            MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVO = mItem.getUserBaseInfoVO();
            if (null == userBaseInfoVO) {
                return;
            }
            // The real-name flow starts only when the identity status is exactly "0"; any other
            // value, or missing data, ignores the tap.
            if ("0".equals(userBaseInfoVO.getIdentityStatus())) {
                UserRouteUtils.goUserRealNameAuthenticationActivity(getActivity(), 0);
            }
        }

        @Override
        public void onIdentity() {
            if (!mIsTab) {
                return;
            }
            if (null == mItem) {
                return;
            }
            // Like onRealName, this is limited to tab mode and loaded data, but it checks the
            // homepage's real-name status instead.
            if ("0".equals(mItem.getRealNmeStatus())) {
                UserRouteUtils.goUserIdentityListActivity(getActivity());
            }
        }

        @Override
        public void onGuest() {
            // The visitor list belongs only to the user's own page, so taps on another user's
            // homepage are ignored.
            if (!mIsMe) {
                return;
            }
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyGuest(getActivity()));
        }

        @Override
        public void onContract() {
            // Both contract taps open the same contract page for mUserId; only the click log they
            // send differs.
            InterpersonalRouteUtil.goInterpersonalContractActivity(getContext(), mUserId);
            MyLogUtils.sendT229ClickLog(mUserId);
        }

        @Override
        public void onContractLookDetail() {
            InterpersonalRouteUtil.goInterpersonalContractActivity(getContext(), mUserId);
            MyLogUtils.sendT230ClickLog(mUserId);
        }
    };

    // Class New
    private final OnMyDataClickListener mOnMyDataClickListener = new OnMyDataClickListener() {
        @Override
        public void onLike() {
            // On another user's page the counts are not interactive. On the user's own page the
            // like tap shows a toast with the current count rather than opening a list.
            if (!mIsMe) {
                return;
            }
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                if (TextUtils.isEmpty(mLike)) {
                    return;
                }
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_get_like_tips_format), mLike));
            });
        }

        @Override
        public void onFan() {
            if (!mIsMe) {
                return;
            }
            // Fan, friend and follow taps share one pattern: own page only, login prompt, then the
            // matching list.
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyFan(getActivity()));
        }

        @Override
        public void onFriend() {
            if (!mIsMe) {
                return;
            }
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyFriendListActivity(getActivity()));
        }

        @Override
        public void onFollow() {
            if (!mIsMe) {
                return;
            }
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyFollow(getActivity()));
        }
    };

    // Class New
    private final OnMyDynamicClickListener mOnMyDynamicClickListener = new OnMyDynamicClickListener() {
        @Override
        public void onGo() {
            // Opens the publish dialog with the supply-demand option hidden. The graphic or video
            // choice comes back through mOnPublishListener.
            LoginUtils.goLoginPage(getActivity(), isLogin ->
                    $(CommonPublishDialog.class).setOnSupplyDemandListener(mOnPublishListener).setShowSupplyDemand(false).show());
        }

        @Override
        public void onAll() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> DynamicRouteUtil.goDynamicList(getActivity(), mUserId));
        }
    };

    // Class New
    private final OnMyFunctionClickListener mOnMyFunctionClickListener = new OnMyFunctionClickListener() {
        // Listener
        @Override
        public void onWorkbench(View view) {
            // Only fetches the chamber workbench list. The choice between opening one workbench
            // directly and showing a picker is made when the list arrives in onBind.
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                WorkbenchPresenter presenter = $(WorkbenchPresenter.class);
                presenter.getChamberWorkbenchList();
            });
        }

        @Override
        public void onIdentity() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // The answer arrives as Whether_User_Label in onBind, which opens either the
                // identity list or the identity label page.
                UserPresenter presenter = $(UserPresenter.class);
                presenter.whetherUserLabel(UserInfoManager.getId());
            });
        }

        @Override
        public void onBaike() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // Same request that initView issues in homepage mode. In tab mode the response
                // navigates to the baike page, or to the application page when the code is empty.
                BaikePresenter presenter = $(BaikePresenter.class);
                presenter.getCodeByUserId(mUserId);
            });
        }

        @Override
        public void onCard() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> CardRouteUtil.goCardListActivity(getActivity()));
        }

        @Override
        public void onSupplyDemand() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> {
                // The signed-in user gets the management page at tab 0. For another user, a route
                // map is built with the user id and, when homepage data has loaded, an identity
                // summary for the list page header.
                if (mIsMe) {
                    SupplyDemandRouteUtil.goSupplyDemandManageActivity(getActivity(), 0);
                } else {
                    HashMap<String, Object> map = new HashMap<>(2);
                    map.put(SupplyDemandIntent.User_Id, mUserId);
                    if (mItem != null) {
                        MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVO = mItem.getUserBaseInfoVO();
                        MyPersonalHomepageInfo.IdentityVODTO identityVO = mItem.getIdentityVO();
                        // A missing base info returns from the lambda, so no navigation happens at
                        // all, not even without the identity.
                        if (userBaseInfoVO == null) {
                            return;
                        }
                        // Post and unit stay null when the homepage has no identity block, and the
                        // identity object is still sent.
                        String post = null, unit = null;
                        if (identityVO != null) {
                            post = identityVO.getPost();
                            unit = identityVO.getUnit();
                        }
                        PersonalHomePageInfo.IdentityVODTO identity = new PersonalHomePageInfo.IdentityVODTO();
                        identity.setUname(userBaseInfoVO.getUname());
                        identity.setUavatar(userBaseInfoVO.getUavatar());
                        identity.setPost(post);
                        identity.setUnit(unit);
                        String authStatus = mItem.getAuthStatus();
                        // An empty or null auth status counts as 0. For example, "1" becomes 1 and
                        // "" becomes 0.
                        int auth = TextUtils.isEmpty(authStatus) ? 0 : Integer.parseInt(authStatus);
                        identity.setAuthStatus(auth);
                        map.put(SupplyDemandIntent.User_Identity, identity);
                    }
                    RouteManager.start("/net_vellarex_supplydemand/activity/SupplyDemandUserListActivity", map, this);
                }
            });
        }

        @Override
        public void onPromotion() {
            // No login prompt here; the entry is only made visible in onBind once promotion info
            // matching the signed-in phone number has arrived.
            PromotionRouteUtil.goPromotionSummaryActivity(getActivity(), UserInfoManager.getPhoneNumber());
        }

        @Override
        public void onTopic() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> TopicRouteUtil.goToTopicMyManagerActivity(getActivity()));
        }

        @Override
        public void onJoinRecord() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> ChamberRouteUtils.goChamberMemberJoinRecordActivity(getActivity()));
        }

        @Override
        public void onPictureLiveManager() {
            LoginUtils.goLoginPage(getActivity(), isLogin -> PictureLiveRouteUtil.goPictureLiveManagerListActivity(getActivity()));
        }
    };

    // Class New
    private final OnPublishListener mOnPublishListener = new OnPublishListener() {
        @Override
        public void OnGraphicDynamicsListener(boolean isMember) {
            // Members go straight to the graphic publisher. Non-members get a dialog whose right
            // button, handled by mCustomBaseDialogListener, opens the organization application
            // page.
            if (isMember) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), false, null);
            } else {
                DialogUtils.show(getContext(), R.string.common_publish_dynamic_tips3,
                        mCustomBaseDialogListener, null, R.string.cancel, R.string.common_to_join_chamber_association);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean isMember) {
            if (isMember) {
                // Same as the graphic case, with the publish flag set to true for video.
                DynamicRouteUtil.goDynamicPublishDynamicActivity(getContext(), true, null);
            } else {
                DialogUtils.show(getContext(), R.string.common_publish_dynamic_tips3,
                        mCustomBaseDialogListener, null, R.string.cancel, R.string.common_to_join_chamber_association);
            }
        }

        // Empty because onGo hides the supply-demand option in the publish dialog.
        @Override
        public void OnSupplyDemandListener(boolean isMember) {

        }
    };

    // Class New
    private final NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Measured lazily on the first scroll, when the bar has been laid out, and then cached
            // for the fragment's life. It is the bar's bottom minus the status bar height, since
            // initLayout pads the bar by that height.
            if (null == mNavBarViewBottom) {
                mNavBarViewBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }
            // The white bar fades in with scrolling. For example, with a bottom of 140 and scrollY
            // of 70, divide gives 0.5, alpha becomes 127.5 and is cast to 127; at scrollY 140 and
            // beyond the bar is fully opaque. The middle branch is only reached when the bottom is
            // positive, so divide never gets a zero divisor.
            if (scrollY <= 0) {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY <= mNavBarViewBottom) {
                double scale = divide(scrollY, mNavBarViewBottom).doubleValue();
                double alpha = scale * 255;
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            }
        }
    };

    // Class New
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // Right button of the "join a chamber first" dialog. The left button does nothing, so
            // the dialog only closes.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.my_fragment;
    }

    @Override
    public void initLayout() {
        // Pads the nav bar by the status bar height, which the scroll listener subtracts back out
        // when it measures the fade distance.
        $(StatusBarProxy.class).setPaddingTop(f(R.id.nbv_bar, NavBarView.class));
    }

    /**
     * Wires the section listeners, the four title rows that onClick dispatches on by id, and the
     * scroll fade. These are bindings only; no data is loaded here.
     */
    @Override
    public void initEvent() {
        // MyHeadView
        f(R.id.mhv, MyHeadView.class).setListener(mOnMyHeadClickListener);
        // MyDataView
        f(R.id.mdv, MyDataView.class).setListener(mOnMyDataClickListener);
        // MyDynamicView
        f(R.id.dv, MyDynamicView.class).setListener(mOnMyDynamicClickListener);
        // MyFunctionView
        f(R.id.mfv, MyFunctionView.class).setListener(mOnMyFunctionClickListener);
        // mtv_privacy
        $(R.id.mtv_privacy).listener(this);
        // mtv_feedback
        $(R.id.mtv_feedback).listener(this);
        // mtv_change_account
        $(R.id.mtv_change_account).listener(this);
        // mtv_logo_out
        $(R.id.mtv_logo_out).listener(this);
        // NestedScrollView
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(mOnScrollChangeListener);
    }

    @Override
    public void initData() {
        // Without arguments the fragment stays in its default tab mode with no user id; getMyData
        // later fills in the signed-in id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsTab = arguments.getBoolean(MyIntent.Is_Tab, true);
            mUserId = arguments.getString(MyIntent.UserId);
        }

        // mIvBg
        $(R.id.iv).image(Background_Url).visible(true);

        // 一键登录Sdk获取
        if (mIsTab && SystemMMKV.isAgreeStart()) {
            // The login pre-verification is warmed up only on the tab page, and only after the
            // user has accepted the start agreement stored in SystemMMKV.
            preVerify();
        }

        // 是否是我本人
        if (!TextUtils.isEmpty(mUserId)) {
            // Compares against the signed-in id. When nobody is logged in this is false for any
            // given id.
            mIsMe = mUserId.equals(UserInfoManager.getId());
        }

        // NavBarView
        f(R.id.nbv_bar, NavBarView.class).setCenterText(mIsMe ? R.string.common_personal_homepage : String.format(ResUtils.getString(R.string.common_ta_format), ResUtils.getString(R.string.common_personal_homepage))).setVisibility(mIsTab ? View.INVISIBLE : View.VISIBLE);

        // 通过渠道号判断是否展示“我要推广”入口
        String channel = ChannelReaderUtil.getChannel(getActivity());
        // Requests promotion info only for a logged-in user with a phone number whose install
        // channel equals the promotion channel name. The result is checked against the phone again
        // in onBind.
        if (UserInfoManager.isLogin() && !TextUtils.isEmpty(UserInfoManager.getPhoneNumber()) && !TextUtils.isEmpty(channel) && "ysh_business_promotion".equals(channel)) {
            SrdPresenter srd = $(SrdPresenter.class);
            srd.getPromotionInfo(null, UserInfoManager.getPhoneNumber());
        }

        // Must run after mIsTab and mIsMe are settled, because every branch in initView depends on
        // them.
        initView();
    }

    private void initView() {
        // Tab mode draws zero counts, an empty guest and chamber list, and the title rows whose
        // visibility follows login state. Homepage mode hides the functions meant for the owner,
        // shows the album section and requests the baike code at once.
        if (mIsTab) {
            // MyHeadView
            f(R.id.mhv, MyHeadView.class).initView(false, false, false);
            // MyDataView
            f(R.id.mdv, MyDataView.class)
                    .setLike("0")
                    .setFan("0")
                    .setFriend("0")
                    .setFollow("0")
                    .showFriend(mIsMe);
            // MyHeadView
            f(R.id.mhv, MyHeadView.class).setGuest(null,null);
            // MyDynamicView
            f(R.id.dv, MyDynamicView.class).initView(String.format(ResUtils.getString(R.string.common_dynamic_format), ResUtils.getString(R.string.common_me)), true);
            // MyChamberView
            f(R.id.mcv, MyChamberView.class).setList(R.string.common_chamber_association, null, true);
            // MyFunctionView
            f(R.id.mfv, MyFunctionView.class)
                    .showWorkbench(true)
                    .showAiAssistant(UserInfoManager.isLogin());
            // Kept in its own method because onEvent calls it again when the account changes.
            setShowBaiKe();

            // mtv_privacy
            getHolder().f(R.id.mtv_privacy, MyTitleView.class).setImage(R.drawable.common_ic_my_privacy).setName(R.string.common_privacy);
            // mtv_feedback
            getHolder().f(R.id.mtv_feedback, MyTitleView.class).setImage(R.drawable.common_ic_my_feedback).setName(R.string.common_feedback_complaints).showSpiltLine(UserInfoManager.isLogin());
            // mtv_change_account
            getHolder().f(R.id.mtv_change_account, MyTitleView.class).setImage(R.drawable.common_ic_change_account).setName(R.string.common_change_account).showSpiltLine(false);
            // mtv_logo_out
            getHolder().f(R.id.mtv_logo_out, MyTitleView.class).setImage(R.drawable.common_ic_my_exit).setName(R.string.my_exit_account).showSpiltLine(false).setVisibility(UserInfoManager.isLogin() ? View.VISIBLE : View.GONE);
            // MyPictureLiveView
            $(R.id.mplv).visible(false);
        } else {
            // MyDynamicView
            f(R.id.dv, MyDynamicView.class).initView(mIsMe ? String.format(ResUtils.getString(R.string.common_dynamic_format), ResUtils.getString(R.string.common_me)) : String.format(ResUtils.getString(R.string.common_dynamic_format), ResUtils.getString(R.string.common_ta)), mIsMe);
            // MyChamberView
            f(R.id.mcv, MyChamberView.class).setList(mIsMe ? R.string.common_chamber_association : String.format(ResUtils.getString(R.string.common_ta_format), ResUtils.getString(R.string.common_chamber_association)), null, mIsMe);
            // MyFunctionView
            f(R.id.mfv, MyFunctionView.class)
                    .showWorkbench(false)
                    .showIdentity(false)
                    .showCard(false)
                    .showBaike(false)
                    .showAiAssistant(false)
                    .showMyTopic(false)
                    .showMemberJoinRecord(false)
                    .showMyPictureLive(false);
            // The supply-demand entry stays visible in homepage mode, labelled as the user's own
            // or as the other user's.
            f(R.id.mfv, MyFunctionView.class).setSupplyDemandName(mIsMe
                    ? R.string.my_supply_demand
                    : String.format(ResUtils.getString(R.string.common_ta_format), ResUtils.getString(R.string.common_supply_demand)));
            // The privacy and feedback card belongs to tab mode only.
            $(R.id.cv_privacy_feedback).visible(false);
            $(R.id.mplv).visible(true);
            BaikePresenter presenter = $(BaikePresenter.class);
            presenter.getCodeByUserId(mUserId);
        }
    }

    private void setShowBaiKe() {
        // The baike entry is hidden for service account user types.
        f(R.id.mfv, MyFunctionView.class).showBaike(!MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType()));
    }

    private void preVerify() {
        // Both callbacks are empty, so the pre-verification result is not used anywhere on this
        // page.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(VerifyException e) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from a profile edit or any other page reloads all
        // sections.
        getMyData();
    }

    // 可见状态监听 -- 埋点
    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible) {
            // Sends the page-enter log each time the fragment becomes visible, independent of the
            // data loads.
            MyLogUtils.sendMyFragmentEnterPageLog("");
        }
    }

    private void getMyData() {
        if (mIsTab) {
            // In tab mode the id is re-read on each load, so a login or account switch is picked
            // up. When logged out the id is empty and the method returns, leaving initView's
            // placeholders.
            mUserId = UserInfoManager.getId();
        }
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }

        // Switches the holder view to state 1 before loading. The Get_Personal_Homepage branch of
        // onBind later switches it to state 3.
        if (!mIsTab) {
            // CommonHolderView
            $(CommonHolderView.class).show(1);
        }

        // UserPresenter
        UserPresenter userPresenter = $(UserPresenter.class);
        // Starts the main chain: its response requests expert detail and the personal homepage.
        userPresenter.getUserDetailInfo(mUserId);

        // ChamberPresenter
        ChamberPresenter chamberPresenter = $(ChamberPresenter.class);
        // Requests page 1 with 20 chambers per page.
        chamberPresenter.getChamberOwnList(mUserId, 1, 20);

        // DynamicPresenter
        DynamicPresenter dynamicPresenter = $(DynamicPresenter.class);
        dynamicPresenter.getPictureDynamicByUserId(mUserId);

        if (mIsTab) {
            // ChamberPresenter
            ChamberPresenter presenter1 = $(ChamberPresenter.class);
            // On success its response loads user info and the joined-chamber count into
            // UserInfoManager. A 401 failure logs the user out.
            presenter1.getChamberPermission("3");

            // WorkbenchPresenter
            WorkbenchPresenter workbenchPresenter = $(WorkbenchPresenter.class);
            workbenchPresenter.checkWorkbenchPermission("");

            // MyPresenter
            getMyHomeMessageCount();

            // UserPresenter
            userPresenter.userIdentityList();

            // MyAccountListInfo
            MyPresenter myPresenter = $(MyPresenter.class);
            // The account list decides whether the change-account row is shown.
            myPresenter.myAccountList();
        } else {
            // CardPresenter 个人主页名片
            if (UserInfoManager.isLogin()) { // 登录状态下查看
                CardPresenter cardPresenter = $(CardPresenter.class);
                // The card section is loaded only for logged-in viewers; otherwise it keeps its
                // layout state.
                cardPresenter.getPersonalHomepageCard(mUserId);
            }

            // PictureLivePresenter 个人主页云图相册列表
            PictureLivePresenter plPresenter = $(PictureLivePresenter.class);
            if (mIsMe) { // 我
                // Both album requests ask for 3 items. Only the other-user request passes the user
                // id and uses "1" instead of "0".
                plPresenter.getMyAlbumList("", "0", 3);
            } else { // 他
                plPresenter.getOtherAlbumList(mUserId, "", "1", 3);
            }
        }
    }

    /**
     * 获取我的消息数量
     */
    private void getMyHomeMessageCount() {
        // MyPresenter
        MyPresenter presenter = $(MyPresenter.class);
        // Its response updates the home badge count. A 401 or 403 failure logs the user out, and a
        // 600 failure opens the maintenance web page.
        presenter.getMyHomeMessageCount();
    }

    // EventBus 事件处理
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // TokenSuccessEvent
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event) || event.isIt(MyEvent.Change_Account)) {
            // Runs on the UI thread after 500 ms. This check is separate from the else-if chain
            // below, so a login-success token event can also match one of those branches.
            ThreadUtils.runOnUiThread(() -> {
                getMyData();
                // 注册推送
                PostEventUtils.postRegisterEvent(getActivity());
                setShowBaiKe();
                // 设置是否显示AI入口
                f(R.id.mfv, MyFunctionView.class).showAiAssistant(UserInfoManager.isLogin());

                // Only tab mode has these rows. Their divider and logout visibility depend on
                // login state, which has just changed.
                if (mIsTab) {
                    // mtv_feedback
                    getHolder().f(R.id.mtv_feedback, MyTitleView.class).setImage(R.drawable.common_ic_my_feedback).setName(R.string.common_feedback_complaints).showSpiltLine(UserInfoManager.isLogin());
                    // mtv_logo_out
                    getHolder().f(R.id.mtv_logo_out, MyTitleView.class).setImage(R.drawable.common_ic_my_exit).setName(R.string.my_exit_account).showSpiltLine(false).setVisibility(UserInfoManager.isLogin() ? View.VISIBLE : View.GONE);
                }
            }, 500);
        }

        // LoginSuccessEvent
        if (AccountManager.INSTANCE.isLoginSuccessEvent(event)) {
            // Each later branch handles one event; the first branch that matches wins.
            MyLogUtils.saveLoginRegisterLog(getActivity());
        }
        // LogoutSuccessEvent
        else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Resets the page locally. The remote logout itself is started from onClick or from
            // the session-expiry branches in onBind.
            logout();
        }
        // Refresh_Message_Num
        else if (event.isIt(MessageEvent.Refresh_Message_Num)) {
            getMyHomeMessageCount();
        }
        //更新修改人个人信息
        else if (event.isIt(MyEvent.Update_Person_Info)) {
            // Profile edits and friend changes both reload every section rather than patching
            // single views.
            getMyData();
        }
        //好友状态更新
        else if (event.isIt(InterpersonalEvent.Update_Friend_States)) {
            getMyData();
        }
        //更新专家及身份信息
        else if (event.isIt(MyEvent.Update_Expert_Identity_Info) || event.isIt(UserEvent.Update_Identity_Management_List)) {
            // Only the user detail is reloaded, which re-runs the expert detail and homepage
            // requests chained from its response.
            UserPresenter presenter = $(UserPresenter.class);
            presenter.getUserDetailInfo(mUserId);
        }
    }

    private void logout() {
        // Push unregistration needs the user id, so it runs before UserInfoManager.logout clears
        // the id. The badge is zeroed, and initView then redraws the logged-out placeholders with
        // mUserId already null.
        PostEventUtils.postUnRegisterEvent(getActivity(), UserInfoManager.getId());
        EventManager.send(HomeEvent.refresh_message_status,0);
        UserInfoManager.logout();
        $(R.id.mtv_change_account).visible(false);
        mUserId = null;
        initView();
        if (mJoinedChamberList != null) {
            mJoinedChamberList.clear();
        }
    }

    // View.OnClickListener
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the four title rows wired in initEvent are handled here; other ids fall through
        // after the base class handles them.
        int id = v.getId();
        // 隐私与安全
        if (R.id.mtv_privacy == id) {
            LoginUtils.goLoginPage(getActivity(), isLogin -> UserRouteUtils.goUserPrivacySettingActivity(getActivity()));
        }
        // 反馈与申诉
        else if (R.id.mtv_feedback == id) {
            LoginUtils.goLoginPage(getActivity(), isLogin -> MyRouteUtils.goMyFeedbackActivity(getActivity()));
        }
        // 切换账号
        else if (R.id.mtv_change_account == id) {
            // Opens the account switcher. A switch comes back as MyEvent.Change_Account, which
            // reloads the page.
            $(MyChangeAccountDialog.class).setAccountData();
        }
        // 退出登录
        else if (R.id.mtv_logo_out == id) {
            // The loading overlay is shown before the logout call and the success toast is shown
            // right after, without waiting for the logout result.
            $(LoadingProxy.class).show(false);
            AccountManager.INSTANCE.logout(this);
            ToastUtils.showToast(ResUtils.getString(R.string.common_exit_account_success));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results are ignored.
        if (-1 == resultCode) {
            // 个人简介编辑返回
            if (2041 == requestCode) {
                f(R.id.mhv, MyHeadView.class).setPersonalProfile(data.getStringExtra(UserIntents.EditContent));
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> subInfo, Object data, Object response, boolean isSuccess) {

        // Get_Personal_Homepage
        if ("Get_Personal_Homepage".equals(type)) {
            // CommonHolderView
            $(CommonHolderView.class).show(3);

            // Any other data type skips the whole section update, but the holder view has already
            // switched to state 3.
            if (data instanceof MyPersonalHomepageInfo) {
                mItem = (MyPersonalHomepageInfo) data;
                MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVO = mItem.getUserBaseInfoVO();
                String userType = null, bgUrl = null;
                if (null != userBaseInfoVO) {
                    userType = userBaseInfoVO.getUserType();
                    bgUrl = userBaseInfoVO.getAddFriendOn();
                }

                // A user type of "2" marks a service account; identity type "4" in the stored user
                // detail marks a personal user. Both flags are passed to the head view.
                boolean isServiceAccount = "2".equals(userType);
                boolean isPersonalUser = false;
                if (null != detailInfoV2.getIdentityVO() && "4".equals(detailInfoV2.getIdentityVO().getType())) {
                    isPersonalUser = true;
                }
                // MyHeadView
                if (mIsTab) {
                    f(R.id.mhv, MyHeadView.class).initTabView(mItem, isServiceAccount, isPersonalUser, userType);
                } else {
                    f(R.id.mhv, MyHeadView.class).initPersonalHomepageView(mItem, mIsMe, isServiceAccount, isPersonalUser,userType);
                    // Contract scores are fetched only on another, non-service user's homepage.
                    // The score handler below then polls until a score is ready.
                    if (!mIsMe && !isServiceAccount) {
                        //主页拉取联系仓数据
                        $(InterpersonalPresenter.class).getContractScore(mUserId);
                    }
                }

                // MyChamberView
                if (MyAccountTypeProvider.isServiceAccount(userType) || isServiceAccount) {
                    // The chamber section is hidden when either the account-type provider or the
                    // "2" user type marks a service account.
                    $(R.id.mcv).visible(false);
                } else {
                    $(R.id.mcv).visible(true);
                }

                //底部按钮信息
                FragmentActivity activity = getActivity();
                // The bottom bar exists only when the fragment is hosted by MyActivity; in the tab
                // it is skipped.
                if (activity instanceof MyActivity) {
                    ((MyActivity) activity).initBottomView(userType,bgUrl);
                }

                // Every count falls back to "0" when the homepage has no follow-count block.
                String like = "0", fan = "0", friend = "0", follow = "0";
                mLike = "0";
                List<MyPersonalHomepageInfo.ViewListDTO> viewList = null;
                String views = "0";
                MyPersonalHomepageInfo.FollowCountVODTO followCountVO = mItem.getFollowCountVO();
                if (null != followCountVO) {
                    like = followCountVO.getLike();
                    mLike = like;
                    fan = followCountVO.getFans();
                    friend = followCountVO.getUserFriends();
                    follow = followCountVO.getFollow();
                    viewList = followCountVO.getViewList();
                    views = followCountVO.getViews();
                }
                // MyDataView
                f(R.id.mdv, MyDataView.class).setLike(like).setFan(fan).setFriend(friend).setFollow(follow).showFriend(mIsMe);
                // Visitor data is shown only on the tab page.
                if (mIsTab) {
                    // MyHeadView
                    f(R.id.mhv, MyHeadView.class).setGuest2(viewList, views);
                }
            }
        } else if (MyApis.Get_Expert_Detail_Info.equals(type)) {
            // A null or missing detail is passed on as null, and the status method then uses the
            // unknown status.
            MyExpertDetailInfo expertDetailInfo = null;
            if (data != null) {
                expertDetailInfo = (MyExpertDetailInfo) data;
            }
            updateExpertIdentityViewStatus(expertDetailInfo, detailInfoV2);
        } else if ("Get_User_Detail_Info_V2".equals(type)) {
            // UserPresenter
            if (data instanceof UserDetailInfoV2) {
                // Both follow-up requests run only after this value is stored, which the expert
                // and homepage handlers depend on.
                detailInfoV2 = (UserDetailInfoV2) data;
                updateExpertIdentityViewVisible(detailInfoV2);
                // 专家详情基础数据
                MyPresenter myPresenter = $(MyPresenter.class);
                myPresenter.getExpertDetailInfo(mUserId);
                // 个人主页基础数据
                myPresenter.getPersonalHomepage(mUserId);
            }
        } else if ("Get_Own_Chamber_List".equals(type)) {
            // Fills the chamber list that initView left empty.
            if (data instanceof ChamberOwnInfo) {
                ChamberOwnInfo item = (ChamberOwnInfo) data;
                // MyChamberView
                f(R.id.mcv, MyChamberView.class).setList(item.getList());
            }
        } else if ("Get_Chamber_Permission".equals(type)) {
            // The permission result is not shown directly; success triggers the loads that refresh
            // the cached user info and joined-chamber count.
            if (isSuccess) {
                // UserPresenter
                UserPresenter presenter = $(UserPresenter.class);
                presenter.getUserInfo(mUserId);
                // ChamberPresenter
                ChamberPresenter presenter1 = $(ChamberPresenter.class);
                presenter1.getJoinChamberNum(mUserId);
            } else {
                // subInfo can be null on failure, so it is checked before reading the code. Only
                // 401 triggers the logout path.
                if (null != subInfo && 401 == subInfo.getCode()) {
                    // 账号登录状态失效，需要重新登录
                    AccountManager.INSTANCE.logout(getActivity());
                    ToastUtils.showToast(ResUtils.getString(R.string.my_logon_failure));
                    logout();
                }
            }
        } else if ("Check_Workbench_Permission".equals(type)) {
            if (isSuccess) {
                // The workbench entry is shown only when the request succeeds with Boolean true;
                // everything else hides it.
                if (data instanceof Boolean) {
                    f(R.id.mfv, MyFunctionView.class).showWorkbench((Boolean) data);
                } else {
                    f(R.id.mfv, MyFunctionView.class).showWorkbench(false);
                }
            } else {
                f(R.id.mfv, MyFunctionView.class).showWorkbench(false);
            }
        } else if ("Get_Personal_Homepage_Card".equals(type)) {
            // The title count is the list size, or 0 when data is not a list. For example, 2 cards
            // give the formatted title with 2. The section stays hidden when the list is null or
            // empty.
            int index = 0;
            if (data instanceof List) {
                mCardList = (List<CardDetailsInfo>) data;
                index = mCardList.size();
                CardPresenter presenter = $(CardPresenter.class);
                presenter.getCardSkinList();
            }
            f(R.id.cv, MyCardView.class).setList(String.format(ResUtils.getString(R.string.common_ta_business_card_format), index), mCardList);
            $(R.id.cv).visible(null == mCardList || mCardList.isEmpty() ? false : true);
        } else if ("Get_Card_Skin_List".equals(type)) {
            // Each card gets the first skin whose type equals its own; cards with no type are
            // skipped. The view is refreshed only when at least one card received a skin.
            boolean isSet = false;
            if (data instanceof List) {
                List<CardDetailsInfo.CardSkinVODTO> list = (List<CardDetailsInfo.CardSkinVODTO>) data;
                for (CardDetailsInfo info : mCardList) {
                    String cardType = info.getCardSkinType();
                    if (TextUtils.isEmpty(cardType)) {
                        continue;
                    }
                    for (CardDetailsInfo.CardSkinVODTO cardSkinVODTO : list) {
                        if (cardType.equals(cardSkinVODTO.getSkinType())) {
                            info.setCardSkinVO(cardSkinVODTO);
                            isSet = true;
                            break;
                        }
                    }
                }
            }
            if (isSet) {
                f(R.id.cv, MyCardView.class).setList(mCardList);
            }
        } else if ("Get_Message_Count".equals(type)) {
            // The badge count goes to the home page through an event, not to a view on this page.
            if (isSuccess) { // 成功
                if (data instanceof CornerMarkCountInfo) {
                    CornerMarkCountInfo item = (CornerMarkCountInfo) data;
                    // 首页消息角标数量
                    EventManager.send(HomeEvent.refresh_message_status, item.count);
                }
            } else { // 失败，subInfo可能为空
                if (subInfo != null) {
                    int code = subInfo.getCode();
                    // 401 and 403 both end the session: remote logout, toast, then the local reset
                    // in logout.
                    if (403 == code || 401 == code) {
                        // 账号登录状态失效，需要重新登录
                        AccountManager.INSTANCE.logout(getActivity());
                        ToastUtils.showToast(ResUtils.getString(R.string.my_logon_failure));
                        logout();
                    } else if (600 == code) { // 服务不可用或者升级中
                        String url = "https://exception.app.example/exceptionpage";
                        WebRouteUtil.goWebActivity(getActivity(), ResUtils.getString(R.string.common_maintenance_upgrade), url, false);
                    }
                }
            }
        } else if ("Get_User_Info".equals(type)) {
            // Caches auth status, chairman tag and identity in UserInfoManager for other pages;
            // nothing on this page is redrawn.
            if (data instanceof PersonInfo) {
                PersonInfo item = (PersonInfo) data;
                // 保存认证状态和荣誉会长
                UserInfoManager.saveAuthStatus(item.authStatus);
                UserInfoManager.saveTagChairman(item.tagIsChairman);
                UserInfoManager.saveIdentityInfo(item.identityVO);
            }
        } else if ("Get_Join_Chamber_Num".equals(type)) {
            // Stored in UserInfoManager only.
            if (data instanceof Integer) {
                Integer num = (Integer) data;
                UserInfoManager.setJoinNum(num);
            }
        } else if (FollowApis.Follow_User.equals(type)) {
            // Closes the overlay opened in onFollow whatever the outcome. Only success hides the
            // follow button and broadcasts MyEvent.Follow with the user id.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                f(R.id.mhv, MyHeadView.class).showAddFollow(false, false);
                EventManager.send(MyEvent.Follow, mUserId);
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_success_format), ResUtils.getString(R.string.common_follow)));
            }
        } else if ("Get_Picture_Dynamic_By_User_Id".equals(type)) {
            // MyDynamicView
            List list = null;
            if (data instanceof List) {
                list = (List) data;
            }
            // Creation is offered on the tab page and on the user's own homepage, and turned off
            // only when viewing someone else.
            boolean isCreate = (!mIsTab && !mIsMe) ? false : true;
            f(R.id.dv, MyDynamicView.class).setList(list, isCreate);
        } else if (BossinApis.Get_Code_By_User_Id.equals(type)) {
            // This one response serves two flows. In tab mode it comes from the baike button and
            // navigates. In homepage mode it comes from initView and loads the entry detail. The
            // baike section is shown only in homepage mode with a non-empty code.
            String code = null;
            if (data instanceof String) {
                code = (String) data;
                if (mIsTab) {
                    if (TextUtils.isEmpty(code)) {
                        // 我要开通自己的百科，提交百科入驻申请
                        RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", getContext());
                        // 埋点
                        MyLogUtils.sendMyFragmentV2EnterPageLog(getActivity());
                    } else {
                        BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), code);
                        // 埋点
                        MyLogUtils.sendMyFragmentV2EnterPageLog2(getActivity());
                    }
                } else {
                    // BaiKePresenter
                    BaiKePresenter baiKePresenter = $(BaiKePresenter.class);
                    baiKePresenter.getEntryDetailByCode(code);
                }
            }
            $(R.id.mbv).visible(!TextUtils.isEmpty(code) && !mIsTab);
        } else if (BaikeApis.Get_Entry_Detail_By_Code.equals(type)) {
            BaikeEntryDetailInfo detailInfo = null;
            if (data instanceof BaikeEntryDetailInfo) {
                detailInfo = (BaikeEntryDetailInfo) data;
            }
            // A missing detail is still passed as null with the fixed title.
            f(R.id.mbv, MyBaikeView.class).setEntryDetail(ResUtils.getString(R.string.my_his_business_baike), detailInfo, false);
        } else if ("User_Identity_List".equals(type)) {
            // A non-list response passes null rather than 0 as the identity count.
            Integer size = null;
            if (data instanceof List) {
                size = ((List<?>) data).size();
            }
            f(R.id.mfv, MyFunctionView.class).setIdentityCount(size);
        } else if ("Whether_User_Label".equals(type)) {
            // true opens the identity management list and false opens the label page; a
            // non-Boolean response does nothing.
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    // 身份管理列表
                    UserRouteUtils.goUserIdentityListActivity(getActivity());
                } else {
                    // 身份标签入口
                    UserRouteUtils.goUserIdentityLabelActivity(getActivity());
                }
            }
        } else if ("My_Account_List".equals(type)) {
            // Only a list response changes the row; logout hides it directly.
            if (data instanceof List) {
                mMyAccountListInfo = (List<MyAccountListInfo>) data;
                $(R.id.mtv_change_account).visible(mMyAccountListInfo.size() == 0 ? false : true);
            }
        } else if ("Get_Promotion_Info".equals(type)) {
            if (data instanceof PromotionInfo) {
                PromotionInfo promotionInfo = (PromotionInfo) data;
                // The returned phone must equal the signed-in phone before the promotion entry
                // appears.
                if (promotionInfo.phone.equals(UserInfoManager.getPhoneNumber())) {
                    f(R.id.mfv, MyFunctionView.class).showPromotion(true);
                }
            }
        } else if ("Get_Chamber_Workbench_List".equals(type)) {
            if (data instanceof List) {
                List<WorkbenchChamberInfo> workbenchs = (List<WorkbenchChamberInfo>) data;
                // With exactly one chamber the workbench opens directly. Any other size, including
                // an empty list, goes to the selection dialog, whose choice returns through
                // mWorkBenchSelectedChamberListener.
                if (workbenchs.size() == 1) {
                    WorkbenchRouteUtil.goMfWorkbenchActivity(getActivity(), workbenchs.get(0).getCkey(), workbenchs.get(0).getChamberName());
                    // 工作台点击T064埋点
                    IWorkbenchProvider provider = $(IWorkbenchProvider.class, "/net_vellarex_workbench/provider/WorkbenchProvider");
                    provider.sendT064ClickLog(workbenchs.get(0).getCkey(), "2");
                } else {
                    IWorkbenchSelectedChamberDialogProvider dialog = $(IWorkbenchSelectedChamberDialogProvider.class, "/net_vellarex_workbench/dialog/WorkbenchSelectedChamberDialog");
                    dialog.getWorkbenchSelectedChamberDialog(getActivity(), workbenchs, mWorkBenchSelectedChamberListener).show();
                }
            }
        } else if ("get_My_Album_List".equals(type) || "get_Other_Album_List".equals(type)) {
            // Both album responses share this branch. Without paged data the list is empty and the
            // count is 0.
            List list = new ArrayList<>();
            int count = 0;
            if (data instanceof PageDataListInfo) {
                PageDataListInfo item = (PageDataListInfo) data;
                list = item.getRecords();
                count = item.getTotalRows();
            }
            f(R.id.mplv, MyPictureLiveView.class).setIsMe(mIsMe, mUserId).setList(String.format(ResUtils.getString(R.string.common_picture_live_count), count), list);
        } else if ("Get_Contract_One_Detail".equals(type)) {
            // Last step of the contract chain, requested after a score arrives.
            if (data instanceof InterpersonalContractDetailInfo) {
                InterpersonalContractDetailInfo item = (InterpersonalContractDetailInfo) data;
                f(R.id.mhv, MyHeadView.class).showContractTip(item);
            }
        } else if ("Get_Contract_Score".equals(type)) {
            // A missing score does not fail the chain; loadContractScore asks again after five
            // seconds and repeats until a score arrives.
            if (data instanceof InterpersonalContractScoreInfo) {
                InterpersonalContractScoreInfo item = (InterpersonalContractScoreInfo) data;
                f(R.id.mhv, MyHeadView.class).setContractValue(item.getTotal());
                //获取详情
                $(InterpersonalPresenter.class).getContractOneDetail(mUserId);
            } else {
                //分数在计算中五秒获取一次
                loadContractScore();
            }
        }
        // Every branch falls through to the base class, so its own handling runs after these
        // updates.
        return super.onBind(type, bind, subInfo, data, response, isSuccess);
    }

    //专家信息状态设置
    private void updateExpertIdentityViewStatus(MyExpertDetailInfo infoV2, UserDetailInfoV2 detailInfoV2) {
        // A missing expert detail maps to the unknown audit status while the section views still
        // receive the null detail.
        Long dataAuditStatus = null;
        if (null != infoV2) {
            dataAuditStatus = infoV2.getDataAuditStatus();
        } else {
            dataAuditStatus = Mys.ExpertDataStatus.UnKonw;
        }
        // MyHeadView
        boolean isExpert = "1".equals(detailInfoV2.getExpertStatus());
        // The head view shows the audit status for everyone; the four expert sections below are
        // shown only when the expert status is "1".
        f(R.id.mhv, MyHeadView.class).setExpertIdentityStatus(dataAuditStatus);
        //行业信息
        f(R.id.miv_industry, MyExpertIndustryView.class).setMyExpertDetailInfo(infoV2);
        //专家身份标签
        f(R.id.metv_expert_label, MyExpertLabelView.class).setMyExpertDetailInfo(infoV2);
        $(R.id.miv_industry).visible(isExpert);
        $(R.id.metv_expert_label).visible(isExpert);
        //擅长及经验
        f(R.id.miev_industry_exp, MyExpertIndustryExpView.class).setMyExpertDetailInfo(infoV2, true, false, false, 2);
        // Trailing arguments for the experience and case views are fixed here and read only by
        // those views.
        $(R.id.miev_industry_exp).visible(isExpert);
        //展示案例
        f(R.id.mcv_case_show, MyExpertCaseShowView.class).setMyExpertDetailInfo(infoV2, true, false, -1, 2);
        $(R.id.mcv_case_show).visible(isExpert);
    }

    //更新专家身份可见性
    private void updateExpertIdentityViewVisible(UserDetailInfoV2 detailInfoV2) {
        // Called before the expert detail request, so the head view can show or hide the expert
        // badge from the user detail alone.
        f(R.id.mhv, MyHeadView.class).setExpertIdentityVisible(detailInfoV2.getExpertStatus());
    }

    private void loadContractScore() {
        // Polls the contract score once after 5000 ms. A poll that again lacks a score calls this
        // method once more.
        getHolder().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A poll that fires after the fragment is detached does nothing, which ends the
                // loop.
                if (!isDetached()) {
                    $(InterpersonalPresenter.class).getContractScore(mUserId);
                }
            }
        }, 5000);
    }

    /**
     * Exposes the last homepage data, null before the first response.
     */
    public MyPersonalHomepageInfo getItem() {
        return mItem;
    }

    /**
     * Used for the nav bar fade ratio. For example, divide(1, 3) gives 0.33333333333333333333.
     * BigDecimal.divide throws ArithmeticException for a zero divisor.
     */
    public static BigDecimal divide(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // 20表示小数点后20位，ROUND_HALF_UP表示四舍五入
        return b1.divide(b2, 20, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Captures the top of the page into an RGB_565 bitmap, which has no alpha channel. It returns
     * null when the container view is not found.
     */
    public Bitmap getDataBitmap() {
        ConstraintLayout cl = f(R.id.cl, ConstraintLayout.class);
        Bitmap bitmap = null;
        if (null != cl) {
            // Uses the container's current width and a fixed 284 dp height. The view must already
            // be laid out, because Bitmap.createBitmap rejects a zero width.
            bitmap = Bitmap.createBitmap(cl.getWidth(), (int) ResUtils.dpToPx(284), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            cl.draw(canvas);
        }
        return bitmap;
    }
}
