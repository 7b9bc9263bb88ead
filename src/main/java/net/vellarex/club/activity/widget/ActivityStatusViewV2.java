/*
 * Drives the bottom action bar of an activity detail screen and routes its taps. setActivityInfo
 * copies the parts of an ActivityNewInfo into member fields. When auth info is present it calls
 * setBtShowStatus, which picks the visible buttons and the third button's label. onClick then
 * reads those same fields, so it relies on setActivityInfo having run first. The live path either
 * opens the player at once or asks ActivityPresenter for user info, and onBind resumes it when a
 * "Get_User_Info" result arrives. onBind also handles two apply-verification results, showing a
 * reason dialog whose button leads back to the main screen through onDialog.
 */
package net.vellarex.club.activity.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.disposables.Disposable;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityStatusV2Linstener;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonmain.utils.MainRouteUtils;

public class ActivityStatusViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, OnDialogListener {
    /**
     * Field initializers run after the FrameLayout constructor but before init(attrs), so the
     * holder exists when initEvent binds listeners; on this first call getHolder passes a
     * still-null mHolder to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    //活动详情
    private ActivityNewInfo.ActivityDetailsInfo mDetailInfo;
    //报名信息
    private ActivityNewInfo.ApplyInfo mApplyInfo;
    //权限信息
    private ActivityNewInfo.AuthInfo mAuthInfo;
    //直播信息
    private ActivityNewInfo.LiveInfo mLiveInfo;
    //商会信息
    private ActivityNewInfo.ChamberInfo mChamberInfo;
    //按钮事件监听
    private OnActivityStatusV2Linstener mListener;
    private String mKdOpenId;
    private String mId;
    private String mThemeId;
    /**
     * Set as a side effect of getThirdBtText, with "empty" standing in for a blank server value,
     * and read by the tv_my_state branch of onClick.
     */
    private String mThirdbtType;
    /**
     * True only when the ticket type is "1" and a ticket object is present; it selects the ticket
     * route in onClick and feeds isCurrentOrder in setBtShowStatus.
     */
    private boolean mHasTicket;
    private ActivityNewInfo.PrivacyCheckInfo mPrivacyCheck;
    //购票按钮显示
    private String mBuyButton;
    private String mCkey;
    private String mActivityStatus;
    private String mActivityStartTime;
    private String mActivityEndTime;
    private String mApplyStartTime;
    private String mApplyEndTime;
    private String mApplyTimeStatus;
    private String mApplyEnable;
    private int mApplyCount;
    private int mSuccessApplyCount;
    private String mApplyStatus;
    /**
     * Starts as "" so the register routes get a non-null apply id until setActivityInfo copies one
     * from apply info.
     */
    private String mApplyId = "";
    private boolean mIsApplyFull;
    private boolean mIsSelfApply;
    private String mStatusCode;
    private Disposable mCountDownSubscribe;
    private boolean isFinishLoginLive = true;
    /**
     * init does not read its argument; it runs initLayout, initData and initEvent in that order.
     */
    public ActivityStatusViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The one- and two-argument constructors delegate to the three-argument one with null
     * attributes and style 0.
     */
    public ActivityStatusViewV2(Context context) {
        this(context, null);
    }

    public ActivityStatusViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_bottom_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    /**
     * All four clickable views share this view as their click listener, so every tap goes through
     * onClick's id checks.
     */
    @Override
    public void initEvent() {
        //状态
        getHolder().$(R.id.tv_my_state).listener(this);
        //报名
        getHolder().$(R.id.cb_my_submit_apply).listener(this);
        //用户列表
        getHolder().$(R.id.cb_participant).listener(this);
        //购票
        getHolder().$(R.id.cb_buy).listener(this);
    }

    /**
     * Each route reuses mId, mThemeId and mApplyId captured by setActivityInfo and passes 2076 as
     * the final argument.
     */
    @Override
    public void onClick(View v) {
        if (R.id.cb_my_submit_apply == v.getId()) {//报名
            // With a ticket, only the activity id is passed to the ticket detail screen; otherwise
            // the V3 register detail screen also gets the theme and apply ids.
            if (mHasTicket) {
                ActivityRouteUtil.goToActivityTicketPromotionRegisterDetailActivity(getContext(), mId);
            } else {
                ActivityRouteUtil.goToActivityPromotionRegisterDetailActivityV3(getContext(), true, false, false, null, mId, mThemeId, false,
                        mApplyId, 2076);
            }
        } else if (R.id.cb_participant == v.getId()) {//报名用户列表
            ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), false, false, false, null, mId, mThemeId, false,
                    mApplyId, 2076);
        } else if (R.id.tv_my_state == v.getId()) {
            LogUtils.d(this, "mThirdbtType->" + mThirdbtType);
            // Only types "5", "7", "8" and "9" react; any other type, including "empty", does
            // nothing on tap.
            switch (mThirdbtType) {
                case "5":
                    // The full check comes first, so a full activity shows a toast and never
                    // reaches privacy guidance or registration.
                    if (mIsApplyFull) {
                        ToastUtils.showToast(R.string.activity_apply_full);
                        return;
                    }
                    // Privacy guidance receives the auth tip text plus chamber key, name and id
                    // from the detail info; otherwise the register list opens.
                    if (isGoPrivacyGuidnce()) {
                        ActivityRouteUtil.goActivityPrivacyGuidanceActivity(getContext(), mAuthInfo.getJumpPageTip(), mDetailInfo.getCkey(),
                                mDetailInfo.getChamberName(), mDetailInfo.getChamberId());
                    } else {
                        ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), false, false, false, null, mId, mThemeId, false,
                                mApplyId, 2076);
                    }
                    break;
                case "7":
                    // Same route as type "5" except that the seventh argument is true.
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), false, false, false, null, mId, mThemeId, true,
                            mApplyId, 2076);
                    break;
                case "8":
                case "9":
                    // Types "8" and "9" share the live path, and missing live info ends it with a
                    // toast.
                    if (mLiveInfo == null) {
                        ToastUtils.showToast(ResUtils.getString(R.string.activity_live_data_empty_tips));
                        return;
                    }
                    // With a cached open id the player opens at once; otherwise user info is
                    // requested with the stored token, and onBind calls goLive when the response
                    // arrives.
                    if (!TextUtils.isNull(mKdOpenId)) {
                        goLive();
                    } else {
                        getHolder().$(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
                    }
                    break;
            }
        } else if (R.id.cb_buy == v.getId()) {
            ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), false, false, false, null, mId, mThemeId, false,
                    mApplyId, 2076);
        }
    }

    /**
     * Returns true only when the jump page type is exactly "1"; null or any other value gives
     * false. mAuthInfo must be non-null.
     */
    private boolean isGoPrivacyGuidnce() {
        if ("1".equals(mAuthInfo.getJumpPageType())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The open id is appended as a token parameter after an ampersand; for example, a link ending
     * "?id=3" with open id "abc" becomes "?id=3&token=abc". The player is launched from the
     * current foreground activity cast to BaseActivity, with the chamber key and the detail id.
     */
    private void goLive() {
        mLiveInfo.getLiveType();
        //新直播
        String link = mLiveInfo.getLink() + "&" + "token" + "=" + mKdOpenId;
        ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(),
                link, mCkey, "",
                mDetailInfo.getId());
    }

    /**
     * Null data leaves all state untouched. Each section is copied only when its sub-object is
     * non-null, so fields from an earlier call survive when new data lacks that section. Returns
     * this for chaining.
     */
    public ActivityStatusViewV2 setActivityInfo(ActivityNewInfo data) {
        if (data == null)
            return this;
        mStatusCode = data.getCodeState();
        mDetailInfo = data.getActivityInfo();
        mApplyInfo = data.getApplyInfo();
        mAuthInfo = data.getAuthInfo();
        mLiveInfo = data.getLiveInfo();
        mChamberInfo = data.getChamberInfo();
        mPrivacyCheck = data.getPrivacyCheck();
        mHasTicket = "1".equals(data.getTicketType()) && data.getTicketsVO() != null;
        mBuyButton = data.getBuyButton();
        if (mApplyInfo != null) {
            mApplyStatus = mApplyInfo.getApplyStatus();
            mApplyId = mApplyInfo.getApplyId();
            // A blank success count is read as 0.
            mSuccessApplyCount = TextUtils.isNull(mApplyInfo.getSuccessApplyCount()) ? 0 : Integer.parseInt(mApplyInfo.getSuccessApplyCount());
        }
        if (mChamberInfo != null) {
            mCkey = mChamberInfo.getCkey();
        }
        if (mDetailInfo != null) {
            mId = mDetailInfo.getId();
            mActivityStatus = mDetailInfo.getStatus();
            mActivityStartTime = mDetailInfo.getActivityStartTime();
            mActivityEndTime = mDetailInfo.getActivityEndTime();
            mApplyStartTime = mDetailInfo.getApplyStartTime();
            mApplyEndTime = mDetailInfo.getApplyEndTime();
            mApplyTimeStatus = mDetailInfo.getApplyTimeStatus();
            mApplyEnable = mDetailInfo.getApplyEnable();
            mApplyCount = TextUtils.isNull(mDetailInfo.getApplyCount()) ? 0 : Integer.parseInt(mDetailInfo.getApplyCount());
        }
        // Full only when a positive capacity equals the success count: 50 of 50 is full, while 0
        // of 0 is not, because a capacity of 0 fails the second test.
        mIsApplyFull =  mSuccessApplyCount == mApplyCount && mApplyCount > 0;
        // Buttons are refreshed only when auth info exists, because setBtShowStatus dereferences
        // mAuthInfo throughout.
        if (mAuthInfo != null) {
            mIsSelfApply = mAuthInfo.isSelfApply();
            setBtShowStatus();
        }
        return this;
    }

    /**
     * True when the chamber key is non-blank.
     */
    private boolean isHaveCkey() {
        return !TextUtils.isNull(mCkey);
    }

    /**
     * The ticket-order state is true when a ticket exists and apply is not enabled ("1"). The
     * participant button shows outside that state if auth allows adding participants, or inside it
     * when the buy button is "2", and it is hidden whenever the activity is full. The state button
     * is always visible and enabled by auth. Its label comes from getThirdBtText, which also
     * stores mThirdbtType, so onClick's switch depends on this method having run.
     */
    private void setBtShowStatus() {
        //当前是否订票完毕
        boolean isCurrentOrder = mHasTicket && !"1".equals(mApplyEnable);
        //参加列表项
        getHolder().$(R.id.cb_participant)
                .visible(((!isCurrentOrder && mAuthInfo.isShowAddParticipant()) || (isCurrentOrder && "2".equals(mBuyButton))) && !mIsApplyFull);
        //报名/购票
        boolean isBuyTicket = false;
        // In ticket-order state, buy button values "2", "3" and "5" make the apply button act as a
        // ticket entry.
        if (isCurrentOrder && ("2".equals(mBuyButton) || "3".equals(mBuyButton) || "5".equals(mBuyButton)))
            isBuyTicket = true;
        // The apply button shows outside ticket-order state when help or self apply is allowed, or
        // whenever isBuyTicket holds. Its label switches to ticket info in ticket-order state even
        // when it is hidden.
        getHolder().$(R.id.cb_my_submit_apply).visible((!isCurrentOrder && (mAuthInfo.isHelpApply() || mAuthInfo.isSelfApply())) || isBuyTicket)
                .text(isCurrentOrder ? R.string.activity_buy_ticket_info : R.string.activity_my_submint_apply);
        //状态按钮
        getHolder().$(R.id.tv_my_state)
                .visible(true)
                .isEnabled(mAuthInfo.isThirdButtonEnable())
        .text(getThirdBtText());
        //购票按钮显示
        getHolder().$(R.id.cb_buy)
                .visible("1".equals(mBuyButton));
    }

    /**
     * 根据第三按钮类型获取按钮文字
     */
    private String getThirdBtText() {
        // A blank type becomes "empty", which falls to the default branch and yields an empty
        // label.
        mThirdbtType = TextUtils.isNull(mAuthInfo.getThirdButtonType()) ? "empty" : mAuthInfo.getThirdButtonType();
        String thirdBtText;
        // Types "1" to "9" each map to a label, but onClick acts only on "5", "7", "8" and "9", so
        // the other types only change the text.
        switch (mThirdbtType) {
            case "1":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_1);
                break;
            case "2":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_2);
                break;
            case "3":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_3);
                break;
            case "4":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_4);
                break;
            case "5":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_5);
                break;
            case "6":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_6);
                break;
            case "7":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_7);
                break;
            case "8":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_8);
                break;
            case "9":
                thirdBtText =  ResUtils.getString(R.string.activity_bt_event_text_9);
                break;

            default:
                thirdBtText =  "";
                break;
        }
        return thirdBtText;
    }

    public void setThemeId(String themeId) {
        mThemeId = themeId;
    }

    public void countDown(String currTime) {

    }

    public void setListener(OnActivityStatusV2Linstener listener) {
        mListener = listener;
    }
    /**
     * 关闭倒计时
     * */
    public void closeCountDown() {
        // The reference is cleared after disposing, so repeated calls do nothing after the first.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
            mCountDownSubscribe = null;
        }
    }

    /**
     * Dispatches on the request tip and returns false in every case. Both verification branches
     * close the loading proxy before checking the result type, so it closes even when res is not
     * the expected bean.
     */
    @Override
    public boolean onBind(String tip, Object sender, NetWorkBindInfo<?> bind, Object res, Object extra, boolean success) {
        if ("Activity_Applies_Verifies".equals(tip)) {//报名校验数据请求
            getHolder().$(LoadingProxy.class).close();
            if (res instanceof ActivityAppliesVerifiesInfo) {
                ActivityAppliesVerifiesInfo bindInfo = (ActivityAppliesVerifiesInfo) res;
                String applyPower = bindInfo.getApplyPower();
                // A blank or "0" apply power shows the reason dialog; any other value opens
                // chamber investment registration with the theme id.
                if (TextUtils.isNull(applyPower) || applyPower.equals("0")) {
                    appliesVerifies(bindInfo.getNoAuthReason());
                } else {
                    InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(getContext(), false, true, false, null, mId, mThemeId, 2045);
                }
            }
        } else if ("Activity_Agent_Apply_Info".equals(tip)) {
            getHolder().$(LoadingProxy.class).close();
            if (res instanceof ChamberReplaceApplyInfo) {
                ChamberReplaceApplyInfo bindInfo = (ChamberReplaceApplyInfo) res;
                String applyPower = bindInfo.getApplyPower();
                if (TextUtils.isNull(applyPower) || applyPower.equals("0")) {
                    appliesVerifies(bindInfo.getNoAuthReason());
                } else {
                    // The agent branch passes true as the fourth argument and omits the theme id.
                    InvestmentRouteUtil.goChamberInvestmentPromotionRegisterActivity(getContext(), false, true, true, null, mId, 2045);
                }
            }
        } else if ("Get_User_Info".equals(tip)) {
            if (res instanceof KdUserInfo) {
                // The open id is cached, so later live taps skip the user info request and call
                // goLive directly.
                mKdOpenId = ((KdUserInfo) res).getKdOpenId();
                goLive();
            }
        }
        return false;
    }

    /**
     * Reason codes "1" through "5" map to strings, and any other code yields an empty dialog body.
     * A null reason also yields an empty dialog body.
     */
    private void appliesVerifies(String noAuthReason) {
        // Each later assignment overrides only when its code matches, so at most one reason string
        // survives. The dialog's single button is handled by onDialog.
        String reason = "1".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_1) :
                "2".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_2) : "";
        reason = "3".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_3) : reason;
        reason = "4".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_4) : reason;
        reason = "5".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_5) : reason;
        getHolder().$(SingleButtonDialog.class).setContent(reason).setContentColor(ResUtils.getColor(R.color.black_333333)).setSubmit(ResUtils.getString(R.string.common_go_home)).setSubmitColor(ResUtils.getColor(R.color.theme_main)).show();
    }


    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the single-button event returns to the main screen; other dialog events are
        // ignored.
        if (event.isIt(CommonTipEvent.Single_Button)) {
            MainRouteUtils.goMainActivity(getContext());
        }
    }
}
