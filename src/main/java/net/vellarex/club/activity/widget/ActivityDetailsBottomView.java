/*
 * Drives the bottom action bar of an activity detail screen. setActivityDetailInfo copies a detail
 * record into string fields. setActivityStatus then uses them to set the status line, the event
 * and agent-apply buttons (text, enabled flag, drawable, colour) and the sign-up counter, and
 * starts a countdown to the next relevant time. When that countdown ends, onCountDownComplete
 * moves the activity and apply-time status strings forward and calls setActivityStatus again, so
 * the bar steps through its phases by itself. The event and agent-apply clicks pass a login gate
 * and start presenter requests whose results return through onBind, which opens the register
 * screen or shows a dialog that leads home.
 */
package net.vellarex.club.activity.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityDetailsBottomClickListener;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonmain.utils.MainRouteUtils;

@Deprecated
public class ActivityDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener, OnDialogListener {
    /**
     * Field initializers run after the FrameLayout constructor returns and before init, so this
     * first getHolder call passes a still-null mHolder. Later calls hand the stored holder back to
     * WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivityDetailsBottomView(Context context) {
        // Chains to the three-argument constructor with null attributes, so every construction
        // path ends in init.
        this(context, null);
    }

    public ActivityDetailsBottomView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 is passed on to FrameLayout.
        this(context, attrs, 0);
    }

    public ActivityDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes go in as init's data argument, but init ignores it and only runs
        // initLayout, initData and initEvent in that order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Every getHolder().$ lookup in this class (tv_status, tv_event, tv_agent_apply, tv_day,
        // tv_time, the counter views, ll_container) relies on ids from this layout.
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // initLayout and initData are empty; only initEvent does work here.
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

    @Override
    public void initEvent() {
        // This view is the click listener for all four controls, and onClick dispatches on the
        // view id.
        getHolder().$(R.id.iv_share).listener(this);
        getHolder().$(R.id.tv_share).listener(this);
        getHolder().$(R.id.tv_event).listener(this);
        getHolder().$(R.id.tv_agent_apply).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The share icon and the share text act the same. The callback handed to
        // LoginUtils.goLoginPage only forwards to the listener when one has been set through
        // setListener.
        if (R.id.tv_share == id || R.id.iv_share == id) {
            LoginUtils.goLoginPage(getContext(), login -> {
                if (mListener != null) mListener.onShare();
            });
        } else if (R.id.tv_event == id) {
            LoginUtils.goLoginPage(getContext(), login -> {
                // The loading indicator shown here is closed in onBind when the
                // "Activity_Applies_Verifies" result arrives, before the result type is checked.
                getHolder().$(LoadingProxy.class).show(false);
                //账号权限校验
                getHolder().$(ActivityPresenter.class).appliesVerifies(mId);
            });
        }
        //代报名
        else if (R.id.tv_agent_apply == id) {
            // Same pattern as the event button, but the request goes to the investment presenter
            // and its result comes back under the "Activity_Agent_Apply_Info" key.
            LoginUtils.goLoginPage(getContext(), login -> {
                getHolder().$(LoadingProxy.class).show(false);
                //账号权限校验
                getHolder().$(ChamberInvestmentPromotionPresenter.class).agentApplyInfo(mId);
            });
        }
    }

    /**
     * Holds the last non-null record passed in. The rendering methods read the fields copied from
     * it, not this object.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailInfo;

    public void setActivityDetailInfo(ChamberInvestmentPromotionActivitiesInfo.ListDTO detailInfo) {
        // A null record is ignored, so the previous state and views stay as they are.
        if (detailInfo == null) return;
        mDetailInfo = detailInfo;
        mApplyStatus = detailInfo.applyStatus;
        mActivityStatus = detailInfo.status;
        mApplyStartTime = detailInfo.applyStartTime;
        mApplyEndTime = detailInfo.applyEndTime;
        mActivityEndTime = detailInfo.activityEndTime;
        mActivityStartTime = detailInfo.activityStartTime;
        mActivityEndTime = detailInfo.activityEndTime;
        mApplyTimeStatus = detailInfo.applyTimeStatus;
        mInOverlapTime = detailInfo.inOverlapTime;
        // The counter fields copied here are used only by showApplyCount and setShowApplyCount.
        mApplyCountShow = detailInfo.getApplyCountShow();
        mSuccessApplyCount = detailInfo.getSuccessApplyCount();
        mApplyCount = detailInfo.getApplyCount();
        mIsLimit = detailInfo.getIsLimit();
        // mId is the id sent with both permission requests and to the register screen.
        mId = detailInfo.id;
        canReplaceApply = detailInfo.canReplaceApply;
        // Only the exact string "1" counts as overlap; null or any other value gives false.
        isOverlap = "1".equals(mInOverlapTime);
        // Integer.valueOf throws on a non-numeric status. When the status is empty,
        // mRegistrationTimeStatus keeps its previous value, which is 0 for a fresh view.
        if (!TextUtils.isNull(mApplyStatus)) {
            mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);
        }
        //根据是否可以参与活动，设置活动时的文字
        String applyObjectStr2 = TextUtils.isNull(detailInfo.applyObject) ? "0" : detailInfo.applyObject;
        //1商会成员，2岗位，3部门，其他不限制
        if (applyObjectStr2.equals("1")) {
            // applyObject values "1", "2" and "3" each show a restriction label. An empty value
            // becomes "0" and, like any other value, hides the label.
            getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_chamber_member)).visible(true);
        } else if (applyObjectStr2.equals("2")) {
            getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_post)).visible(true);
        } else if (applyObjectStr2.equals("3")) {
            getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_department)).visible(true);
        } else {
            getHolder().$(R.id.tv_member_only).visible(false);
        }
        // Visibility is set only here. setActivityStatus later changes only the agent button's
        // enabled state, drawable and colour.
        getHolder().$(R.id.tv_agent_apply).visible(canReplaceApply);
        // Runs last, so the status rendering sees all the fields copied above.
        setActivityStatus();
    }

    //重叠
    private boolean isOverlap;
    /**
     * The code branches on the strings "1" to "4". onCountDownComplete moves this value from "1"
     * to "2" or "4", from "4" to "1" or "2", and from "2" to "3".
     */
    private String mActivityStatus;
    /**
     * The code branches on "0", "1" and "2", and onCountDownComplete can rewrite it to "1" or "2".
     * It is dereferenced without a null check in setApplyTimeStatus and setApplyBtText.
     */
    private String mApplyTimeStatus;
    /**
     * An integer copy of mApplyStatus, read only in the "2" branch of setApplyTimeStatus.
     */
    private int mRegistrationTimeStatus;

    private String mApplyStatus;//报名状态 1 审核通过，0 申请中，2 申请拒绝，-1 取消报名,其他 未报名
    private String mApplyStartTime;
    private String mApplyEndTime;

    private String mInOverlapTime;
    private String mActivityStartTime;
    /**
     * Epoch milliseconds as a string. countDown and onCountDownComplete parse it with
     * Long.parseLong.
     */
    private String mActivityEndTime;
    private String mEventBtText = "";
    private String mStatusText = "";

    /**
     * The main renderer. It dispatches on mActivityStatus and hands off to setApplyTimeStatus or
     * setApplyStatus. Each branch that starts a countdown makes the next completion call back into
     * this method.
     */
    private void setActivityStatus() {
        // With no activity status, nothing is rendered and no countdown starts. Status strings
        // other than "1" to "4" fall through the same way.
        if (TextUtils.isNull(mActivityStatus))
            return;
        LogUtils.d("setActivityStatus", "活动状态 " + mActivityStatus);
        LogUtils.d("setActivityStatus", "报名时间状态 " + mApplyTimeStatus);

        // Status "1" is rendered entirely from the apply-time status.
        if (mActivityStatus.equals("1")) {
            setApplyTimeStatus();
        } else if (mActivityStatus.equals("2")) {
            if (!TextUtils.isNull(mApplyStatus)) {
                mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);
            }
            //报名状态：1 审核通过（报名成功），0 申请中（报名已提交，审核中），2 申请拒绝（报名失败），-1 取消报名,-2 超过报名结束时间
            int applyStatus = TextUtils.isNull(mApplyStatus) ? -3 : Integer.parseInt(mApplyStatus);


            // In the overlap case, the buttons come from setApplyStatus and the countdown runs to
            // the activity end. When it fires, onCountDownComplete moves to "3" once the end has
            // passed.
            if (isOverlap) {//开始且重叠
                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_end_tips));
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
                setApplyStatus();
                countDown(mActivityEndTime);
            } else {//开始不重叠
                // Without overlap, only a confirmed sign-up (1) gets the fixed disabled started
                // button. Every other apply status is rendered by the apply-time logic.
                if (applyStatus == 1) {//已报名
                    showApplyCount();
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_end_tips));
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_started)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                    getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                    getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
                    countDown(mActivityEndTime);
                } else {
                    setApplyTimeStatus();
                }
            }
        } else if (mActivityStatus.equals("3")) {//结束
            if (!TextUtils.isNull(mApplyStatus)) {
                mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);
            }
            // The ended state hides the countdown container and starts no countdown, so the
            // self-advancing chain stops here.
            getHolder().$(R.id.ll_container).visible(false);
            getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_finish_2)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
            getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
        } else if (mActivityStatus.equals("4")) {//需要启动倒计时
            if (isOverlap) {//重叠
                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_end_tips_2));
                setApplyStatus();
                showApplyCount();
                countDown(mApplyEndTime);
            } else {//不重叠
                setApplyTimeStatus();
            }
        }
    }

    private boolean canReplaceApply = false;
    private String mId;
    private String mIsLimit;
    private String mApplyCount;
    private String mApplyCountShow;
    private String mSuccessApplyCount;

    private void showApplyCount() {

        // With a limit ("1"), the total mApplyCount is shown. Otherwise the success count is shown
        // only when mApplyCountShow is "1". mApplyCountShow is dereferenced directly, so it must
        // be non-null on that path.
        if ("1".equals(mIsLimit)) {
            getHolder().$(R.id.tv_apply_text).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_4));
            getHolder().$(R.id.tv_number).visible(true).text(mApplyCount);
            getHolder().$(R.id.tv_number_tip).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_3));

        } else {
            if (mApplyCountShow.equals("1")) {
                setShowApplyCount();
            }
        }
    }

    /**
     * Fills the three counter views with the success count between the two tip strings.
     */
    private void setShowApplyCount() {
        getHolder().$(R.id.tv_apply_text).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_1));
        getHolder().$(R.id.tv_number).visible(true).text(mSuccessApplyCount);
        getHolder().$(R.id.tv_number_tip).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_2));
    }

    /**
     * Renders from the apply-time status "0", "1" or "2". It is called from setActivityStatus for
     * activity statuses "1", "2" and "4".
     */
    private void setApplyTimeStatus() {
        // Before sign-up opens, the event button is disabled and the countdown runs to the apply
        // start. For example, with activity "1" and no overlap, completion sets activity "4" and
        // apply-time "1", then re-renders.
        if (mApplyTimeStatus.equals("0")) {//报名时间未开始
            showApplyCount();
            getHolder().$(R.id.tv_agent_apply).isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.theme_main));
            getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_wait_for_registration_to_start));
            getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_no_start)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
            getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
            countDown(mApplyStartTime);
        } else if (mApplyTimeStatus.equals("1")) { //报名时间开始
            // The buttons come from setApplyStatus, and this branch only picks the status line and
            // the countdown target.
            showApplyCount();
            setApplyStatus();
            //报名状态：1 审核通过（报名成功），0 申请中（报名已提交，审核中），2 申请拒绝（报名失败），-1 取消报名，-2 超过报名结束时间
            int applyStatus = TextUtils.isNull(mApplyStatus) ? -3 : Integer.parseInt(mApplyStatus);
            // A submitted or approved sign-up counts down to the activity start. Any other state,
            // including the empty -3, counts down to the apply end.
            if (applyStatus == 1 || applyStatus == 0) {
                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_start));
                countDown(mActivityStartTime);
            } else {
                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_end_tips_2));
                countDown(mApplyEndTime);

            }
        } else if (mApplyTimeStatus.equals("2")) {//报名时间结束
            // With sign-up closed and the activity not started, the event text follows
            // mRegistrationTimeStatus. Values other than 1, 0, 2 and -1 leave tv_event as it was.
            if (mActivityStatus.equals("1")) {
                showApplyCount();

                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_start));
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
                if (mRegistrationTimeStatus == 1) {
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_success)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                } else if (mRegistrationTimeStatus == 0) {
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_audit)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                } else if (mRegistrationTimeStatus == 2) {
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_reject)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                } else if (mRegistrationTimeStatus == -1) {
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_closed)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                }
                countDown(mActivityStartTime);
            } else if (mActivityStatus.equals("2")) {
                getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_end_tips));
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));

                setApplyStatus();
                countDown(mActivityEndTime);
            }
        }
    }


    /**
     * Chooses the event and agent button state from the apply-time status alone. It is used when
     * there is no sign-up of the user's own to show (-1, or -2 with activity "1").
     */
    private void setApplyBtText() {
        if (mApplyTimeStatus.equals("0")) {//报名未开始
            getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_no_start)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
            getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
        } else if (mApplyTimeStatus.equals("1")) {//报名开始
            // While sign-up is open, the event button is enabled. Its text depends on whether the
            // user may also apply on someone's behalf.
            getHolder().$(R.id.tv_event).text(ResUtils.getString(canReplaceApply ? R.string.activity_my_apply : R.string.activity_apply)).bg(ResUtils.getDrawable(R.drawable.shape_theme_able)).isEnabled(true);
            getHolder().$(R.id.tv_agent_apply).isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.theme_main));
        } else if (mApplyTimeStatus.equals("2")) {//报名结束
            // When sign-up is closed, the text depends only on whether the activity has started,
            // and both buttons are disabled.
            if (mActivityStatus.equals("2")) {//活动已开始
                getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_closed)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
            } else {
                getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_wait_to_start)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
            }
        }
    }

    /**
     * Renders the buttons from the user's own sign-up state. Integer.parseInt throws on a
     * non-numeric value. -3 (empty) and values such as 3 match no branch and leave the buttons
     * unchanged.
     */
    private void setApplyStatus() {
        //报名状态：1 审核通过（报名成功），0 申请中（报名已提交，审核中），2 申请拒绝（报名失败），-1 取消报名,-2 超过报名结束时间
        int applyStatus = TextUtils.isNull(mApplyStatus) ? -3 : Integer.parseInt(mApplyStatus);
        if (applyStatus == -1) {//未报名(取消报名）
            setApplyBtText();
        } else if (applyStatus == 0) {//审核中
            getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_audit)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);

            // While the sign-up window is open, the agent button stays usable only in the overlap
            // case.
            if (mApplyTimeStatus.equals("1")) {

                getHolder().$(R.id.tv_agent_apply).isEnabled(isOverlap).bg(ResUtils.getDrawable(isOverlap ? R.drawable.shape_20_stroke_f93809 : R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(isOverlap ? R.color.theme_main : R.color.orange_40f93809));
            } else {
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
            }
        } else if (applyStatus == 1) {//审核通过(报名成功）
            // With overlap, a confirmed user sees an in-progress label once the activity has
            // started. The agent button stays enabled because isOverlap is true inside this
            // branch.
            if (isOverlap) {
                if (mActivityStatus.equals("2")) {//开始
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_underway)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                } else {
                    getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_success)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                }
                getHolder().$(R.id.tv_agent_apply).isEnabled(isOverlap).bg(ResUtils.getDrawable(isOverlap ? R.drawable.shape_20_stroke_f93809 : R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(isOverlap ? R.color.theme_main : R.color.orange_40f93809));
            } else {
                getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_apply_success)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
            }
        } else if (applyStatus == 2) {//申请拒绝（报名失败）
            // After a rejection, both buttons are enabled so the user can start another sign-up.
            getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_registration_rejected)).bg(ResUtils.getDrawable(R.drawable.shape_theme_able)).isEnabled(true);
            getHolder().$(R.id.tv_agent_apply).isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_f93809));
            getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.theme_main));
        } else if (applyStatus == -2) {//超过报名结束时间
            if (mActivityStatus.equals("1")) {
                setApplyBtText();
            } else if (mActivityStatus.equals("2")) {
                getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_underway)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                getHolder().$(R.id.tv_agent_apply).isEnabled(isOverlap).bg(ResUtils.getDrawable(isOverlap ? R.drawable.shape_20_stroke_f93809 : R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(isOverlap ? R.color.theme_main : R.color.orange_40f93809));
            } else if (mActivityStatus.equals("3")) {//结束
                getHolder().$(R.id.tv_event).text(ResUtils.getString(R.string.activity_finish_2)).bg(ResUtils.getDrawable(R.drawable.shape_theme_unable)).isEnabled(false);
                getHolder().$(R.id.tv_agent_apply).isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_40f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.orange_40f93809));
            } else if (mActivityStatus.equals("4")) {
                getHolder().$(R.id.tv_event).text(canReplaceApply ? R.string.activity_my_apply : R.string.activity_apply).bg(ResUtils.getDrawable(R.drawable.shape_theme_able)).isEnabled(true);
                getHolder().$(R.id.tv_agent_apply).isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_20_stroke_f93809));
                getHolder().$(R.id.tv_agent_apply).textColor(ResUtils.getColor(R.color.theme_main));
            }
        }
    }

    /**
     * The current timer, if any. countDown disposes the previous one before it stores a new one,
     * so at most one runs.
     */
    private Disposable mCountDownSubscribe;
    /**
     * Set by setListener. Only the share click reads it, and it may be null.
     */
    private OnActivityDetailsBottomClickListener mListener;
    private ArrayList<ShareItemInfo> mShareItemInfoList;

    /**
     * time must be an epoch-millisecond string, and Long.parseLong throws on anything else. An
     * empty time starts nothing and leaves any running timer as it is.
     */
    public void countDown(String time) {
        if (TextUtils.isNull(time))
            return;
        long nowTime = System.currentTimeMillis();
        long countDownTime = Long.parseLong(time);
        long intervalTime = countDownTime - nowTime;
        // A target already in the past skips the timer and advances the state at once. This can
        // chain synchronously through setActivityStatus and back into countDown until a future
        // target or a terminal state is reached.
        if (intervalTime <= 0) {
            if (null != mCountDownSubscribe && !mCountDownSubscribe.isDisposed()) {
                mCountDownSubscribe.dispose();
            }
            onCountDownComplete();
            return;
        }
        if (null != mCountDownSubscribe && !mCountDownSubscribe.isDisposed()) {
            mCountDownSubscribe.dispose();
        }
        // intervalRange emits the ticks 0..n-1 a second apart, the first one at once, where n is
        // the seconds left rounded up, plus one. For 125500 ms left, n is 127: the shown time runs
        // from 125500 down to 0 ms, and completion comes about 126 s after the start.
        mCountDownSubscribe = Flowable.intervalRange(0,
                Math.abs((int) ((intervalTime + 999) / 1000)) + 1, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //刷新剩余天数和时分秒
                        Long cur = Math.max(0L, intervalTime - aLong * 1000);
                        // The clamp to 0 makes the final tick show zero days and 00 time, not a
                        // negative remainder.
                        getHolder().$(R.id.tv_day).text(TimeUtils.millisecond2Day(cur));
                        getHolder().$(R.id.tv_time).text(TimeUtils.millisecond2HMS(cur));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Disposing first means that a new countDown started from inside
                        // onCountDownComplete sees this subscription as finished.
                        if (mCountDownSubscribe != null)
                            mCountDownSubscribe.dispose();
                        LogUtils.d("countDown", "doOnComplete");
                        onCountDownComplete();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is handled like completion, so the state still advances.
                        if (mCountDownSubscribe != null)
                            mCountDownSubscribe.dispose();
                        onCountDownComplete();
                        LogUtils.d("countDown", "doOnError");
                    }
                })
                .subscribe();
    }

    //每次倒计时结束后需要调用下这个方法
    private void onCountDownComplete() {
        long nowTime = System.currentTimeMillis();
        if (mActivityStatus.equals("1")) {
            // With overlap, "1" jumps straight to running. Otherwise it moves to "4" with the
            // sign-up window marked open.
            if (isOverlap) {
                mActivityStatus = "2";//开始
                setActivityStatus();
            } else {
                mActivityStatus = "4";//需要启动倒计时
                mApplyTimeStatus = "1";//进行报名
                setActivityStatus();
            }
        } else if (mActivityStatus.equals("2")) { //开始
            // An empty end time counts as 0, so the activity always moves to "3". While the end is
            // still ahead, nothing is re-rendered and no new countdown starts.
            if (nowTime >= (TextUtils.isNull(mActivityEndTime) ? 0 : Long.parseLong(mActivityEndTime))) {
                mActivityStatus = "3";
                setActivityStatus();
            }
        } else if (mActivityStatus.equals("4")) {//需要启动倒计时
            // An empty start time counts as 0, which makes the activity count as started.
            if (nowTime < (TextUtils.isNull(mActivityStartTime) ? 0 : Long.parseLong(mActivityStartTime))) {
                mActivityStatus = "1";
            } else {
                mActivityStatus = "2";
            }
            // An empty apply end time counts as 0, so the apply time status then becomes "2".
            if (nowTime >= (TextUtils.isNull(mApplyEndTime) ? 0 : Long.parseLong(mApplyEndTime))) {
                mApplyTimeStatus = "2";

            }
            // Re-renders with both updated statuses. For example, if the start has passed but the
            // apply end has not, the result is activity "2" with apply-time unchanged.
            setActivityStatus();

        } else {
            // Any other status, such as "3", disposes the timer and stops the chain.
            if (mCountDownSubscribe != null)
                mCountDownSubscribe.dispose();
        }

    }

    /**
     * Returns this so the call can be chained. A later countDown call can start a new timer.
     */
    public ActivityDetailsBottomView closeCountDown() {
        if (mCountDownSubscribe != null)
            mCountDownSubscribe.dispose();
        return this;
    }

    /**
     * Replaces any earlier listener; null turns off the share callback.
     */
    public void setListener(OnActivityDetailsBottomClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object data, Object act, boolean success) {
        if ("Activity_Applies_Verifies".equals(key)) {//账号权限校验
            getHolder().$(LoadingProxy.class).close();
            // Results of any other type are ignored after the loading indicator is closed.
            if (data instanceof ActivityAppliesVerifiesInfo) {
                ActivityAppliesVerifiesInfo appliesVerifiesInfo = (ActivityAppliesVerifiesInfo) data;
                String applyPower = appliesVerifiesInfo.getApplyPower();//为空或0 无报名权限
                // An empty or "0" applyPower means no permission. The reason code then picks the
                // dialog text.
                if (TextUtils.isNull(applyPower) || applyPower.equals("0")) {
                    String noAuthReason = appliesVerifiesInfo.getNoAuthReason();
                    appliesVerifies(noAuthReason);
                } else {
                    // Both branches open the same register screen with the same arguments, except
                    // the fourth boolean, which is true only for the agent-apply result.
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(getContext(), false, true, false, null, mId, false, 2045);
                }
            }

        } else if ("Activity_Agent_Apply_Info".equals(key)) {//代报名权限校验
            getHolder().$(LoadingProxy.class).close();
            if (data instanceof ChamberReplaceApplyInfo) {
                ChamberReplaceApplyInfo appliesVerifiesInfo = (ChamberReplaceApplyInfo) data;
                String applyPower = appliesVerifiesInfo.getApplyPower();//为空或0 无报名权限
                if (TextUtils.isNull(applyPower) || applyPower.equals("0")) {
                    String noAuthReason = appliesVerifiesInfo.getNoAuthReason();
                    appliesVerifies(noAuthReason);
                } else {
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(getContext(), false, true, true, null, mId, false, 2045);
                }
            }

        }
        return false;
    }


    //弹窗显示无法报名的原因
    private void appliesVerifies(String noAuthReason) {
        // Reason codes "1" to "5" each select a string. Each later ternary overrides the earlier
        // result, and since the codes are exclusive, at most one applies. A null or unknown code
        // leaves the content empty.
        String content = "";
        if ("1".equals(noAuthReason)) {
            content = ResUtils.getString(R.string.activity_reasons_for_registration_failure_1);
        } else if ("2".equals(noAuthReason)) {
            content = ResUtils.getString(R.string.activity_reasons_for_registration_failure_2);
        }
        String content1 = "3".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_3) : content;
        String content2 = "4".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_4) : content1;
        content = "5".equals(noAuthReason) ? ResUtils.getString(R.string.activity_reasons_for_registration_failure_5) : content2;
        // The dialog's single button leads to onDialog, which goes to the main screen.
        getHolder().$(SingleButtonDialog.class).setContent(content).setContentColor(ResUtils.getColor(R.color.black_333333)).setSubmit(ResUtils.getString(R.string.common_go_home)).setSubmitColor(ResUtils.getColor(R.color.theme_main)).show();
    }

    @Override
    public void onDialog(IEvent iEvent, View v, Dialog dialog) {
        // Only the single-button tip event is handled. Other dialog events are ignored.
        if (iEvent.isIt(CommonTipEvent.Single_Button)) {
            MainRouteUtils.goMainActivity(getContext());

        }
    }
}
