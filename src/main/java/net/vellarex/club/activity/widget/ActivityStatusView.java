/*
 * Drives the bottom bar of an activity detail page: the main action button, the agent-apply
 * button, a status label, an applicant count line and a live countdown. setActivityInfo caches the
 * record's fields and then derives every view state from them, and isOnLive re-derives the button
 * and countdown states once the live flag changes. Clicks on share, the main button and agent
 * apply pass through LoginUtils.goLoginPage and then either call the listener or send a request
 * through a presenter taken from the holder. Replies come back through onBind and lead either to
 * the registration page or to a single-button dialog whose button opens the main screen. A new
 * countdown always disposes the previous one, and a countdown that finishes asks the listener to
 * refresh the status.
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
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityDetailsBottomClickListener;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonmain.utils.MainRouteUtils;

public class ActivityStatusView extends FrameLayout implements IView<WidgetHolder>
, View.OnClickListener, OnNetWorkBindListener, OnDialogListener
{
    /**
     * Assigned through getHolder while this field is still null, before any constructor body runs;
     * every later getHolder call passes this field to WidgetHolder.getHolder.
     */
    private WidgetHolder            mHolder = this.getHolder();
    private String                  mId;
    private String                  mThemeId;
    private String                  mActivityStatus;
    private String                  mApplyTimeStatus;
    private String                  mActivityStartTime;
    private String                  mActivityEndTime;
    private String                  mApplyStartTime;
    private String                  mApplyEndTime;
    /**
     * Parsed from the record, or 100 when absent; the button logic tests only -2, -1, 0, 1 and 2,
     * so 100 matches none of them.
     */
    private int                     mApplyStatus;
    /**
     * Subscription of the running countdown; countDown replaces it and closeCountDown clears it to
     * null.
     */
    private Disposable              mCountDownSubscribe;
    /**
     * True only when the record's in-overlap-time flag is exactly "1"; when true, the countdown
     * targets the activity end and the agent button can stay enabled after approval.
     */
    private boolean                 mIsOverlap;
    private String                  mInOverlapTime;
    private String                  mApplyCountShow;
    private String                  mApplyCount;
    private String                  mSuccessApplyCount;
    private String                  mIsLimit;
    /**
     * Set by isOnLive; while true, approved or finished activities can show live or playback
     * labels, chosen by mChannelLiveStatusType ("0" live, "1" playback).
     */
    private boolean                 mIsOnLive = false;
    private String                  mChannelLiveStatusType;
    private boolean                 mIsCanReplaceApply;
    private OnActivityDetailsBottomClickListener mListener;
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailInfo;

    public ActivityStatusView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // The other two constructors end here; init ignores the AttributeSet it receives and only
        // runs the layout, data and event setup.
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    public ActivityStatusView(Context context)
    {
        this(context, null);
    }

    public ActivityStatusView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView)
    {
        return WidgetHolder.initRootView(R.layout.activity_widget_detail_bottom, this);
    }

    @Override
    public WidgetHolder getHolder()
    {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout()
    {

    }

    @Override
    public void initData()
    {

    }

    @Override
    public void init(Object params)
    {
        // The two earlier steps are empty, so only initEvent has an effect: it binds the click
        // listeners.
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initEvent()
    {
        // These four views send their clicks to onClick; the views are looked up through the
        // holder, so the layout from initRootView must contain each id.
        this.getHolder().$(R.id.iv_share).listener(this);
        this.getHolder().$(R.id.tv_share).listener(this);
        this.getHolder().$(R.id.tv_event).listener(this);
        this.getHolder().$(R.id.tv_agent_apply).listener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Every branch runs its action inside the callback passed to LoginUtils.goLoginPage.
        int id = v.getId();
        if(R.id.tv_share == id || R.id.iv_share == id)
        {
            LoginUtils.goLoginPage(this.getContext(), isLoginSuccess -> {
                if(mListener != null)
                {
                    mListener.onShare();
                }
            });
        }
        else if(R.id.tv_event == id)
        {
            LoginUtils.goLoginPage(this.getContext(), isLoginSuccess -> {
                // Login is checked again inside the callback; if the user is still logged out, the
                // login page opens once more with no callback, so nothing else happens.
                if(!UserInfoManager.isLogin())
                {
                    LoginUtils.goLoginPage(this.getContext(), null);
                }
                else
                {
                    //参与活动
                    if((mIsOnLive && mApplyStatus == 1)
                            || (mIsOnLive && "3".equals(mActivityStatus)))
                    {
                        if(mListener != null) mListener.goActivityLive();
                    }
                    else
                    {
                        // Shows the loader, then asks the server whether the user may apply; the
                        // reply reaches onBind under the Activity_Applies_Verifies tag, which
                        // closes the loader. While live, an approved apply status (1) or an ended
                        // activity ("3") goes straight to the live page and skips this request.
                        this.getHolder().$(LoadingProxy.class).show(false);
                        this.getHolder().$(ActivityPresenter.class).appliesVerifies(mId);
                    }
                }
            });
        }
        else if(R.id.tv_agent_apply == id)
        {
            LoginUtils.goLoginPage(this.getContext(), isLoginSuccess -> {
                // The reply arrives in onBind as Activity_Agent_Apply_Info; unlike the main
                // button, this path does not check whether the user is on the live page.
                this.getHolder().$(LoadingProxy.class).show(false);
                this.getHolder().$(ChamberInvestmentPromotionPresenter.class).agentApplyInfo(mId);
            });
        }
    }

    public ActivityStatusView setActivityInfo(final ChamberInvestmentPromotionActivitiesInfo.ListDTO data)
    {
        // Stored before the null check, so null data clears the record but leaves every other
        // cached field and every view as they were.
        mDetailInfo = data;
        if (data == null) {
            return this;
        }

        mId = data.id;
        // A non-numeric apply status makes Integer.parseInt throw, and then none of the fields
        // below are updated.
        mApplyStatus = TextUtils.isNull(data.getApplyStatus()) ? 100 : Integer.parseInt(data.getApplyStatus());
        mActivityStatus = data.getStatus();
        mActivityStartTime = data.getActivityStartTime();
        mActivityEndTime = data.getActivityEndTime();
        mApplyStartTime = data.getApplyStartTime();
        mApplyEndTime = data.getApplyEndTime();
        mApplyTimeStatus = data.getApplyTimeStatus();
        mInOverlapTime = data.getInOverlapTime();
        mApplyCountShow = data.getApplyCountShow();
        mApplyCount = mDetailInfo.getApplyCount();
        mSuccessApplyCount = data.getSuccessApplyCount();
        mIsLimit = data.getIsLimit();
        mIsCanReplaceApply = data.isCanReplaceApply();

        mIsOverlap = "1".equals(mInOverlapTime);
        mChannelLiveStatusType = data.getChannelLiveStatusType();

        // The agent-apply button is shown or hidden here only; updateBt later changes just its
        // enabled state.
        this.getHolder().$(R.id.tv_agent_apply).visible(mIsCanReplaceApply);

        // The count line and the audience label come first; updateActivityStatus then sets the
        // buttons and starts the countdown, and it needs mActivityStatus and mApplyTimeStatus to
        // be non-null.
        showApplyCount();
        updateApplyInfo();
        updateActivityStatus();
        return this;
    }

    public void setThemeId(String themeId)
    {
        mThemeId = themeId;
    }

    /**
     * Re-derives the button and countdown at once, so setActivityInfo must already have given
     * non-null status fields; otherwise updateActivityStatus fails on mActivityStatus.
     */
    public void isOnLive(boolean isOnLive) {
        mIsOnLive = isOnLive;
        updateActivityStatus();
    }

    private void updateApplyInfo()
    {
        // A missing audience value counts as "0"; the values "1", "2" and "3" each show their own
        // restriction text, and any other value hides the label.
        String applyObject = TextUtils.isNull(mDetailInfo.applyObject) ? "0" : mDetailInfo.applyObject;
        if(applyObject.equals("1"))
        {
            this.getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_chamber_member)).visible(true);
        }
        else if(applyObject.equals("2"))
        {
            this.getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_post)).visible(true);
        }
        else if(applyObject.equals("3"))
        {
            this.getHolder().$(R.id.tv_member_only).text(ResUtils.getString(R.string.activity_only_department)).visible(true);
        }
        else
        {
            this.getHolder().$(R.id.tv_member_only).visible(false);
        }
    }

    private void updateActivityStatus()
    {
        // Each of the activity statuses "1" to "4" sets both the button and the countdown, except
        // "3", which starts no countdown; any other status leaves the views unchanged.
        if (mActivityStatus.equals("1"))//未开始
        {
            updateBtOfApplyTimeStatus();
            updateCountDownTextOfActivityNoStartStatus();
        }
        else if (mActivityStatus.equals("2"))//进行中
        {
            updateBtOfApplyTimeStatus();
            if (mIsOverlap)//报名和活动时间重叠
            {
                // When the apply window and the activity overlap, the countdown runs to the
                // activity end whatever the apply window is; with no overlap and an apply window
                // of "0", no countdown is started.
                updateCountStatus(ResUtils.getString(R.string.activity_end_tips), mActivityEndTime);
            }
            else
            {
                if (mApplyTimeStatus.equals("1"))//报名中
                {
                    updateCountStatus(ResUtils.getString(R.string.activity_end_tips_2), mApplyEndTime);
                }
                else if (mApplyTimeStatus.equals("2"))//无需报名
                {
                    updateCountStatus(ResUtils.getString(R.string.activity_end_tips), mActivityEndTime);
                }
            }
        }
        else if (mActivityStatus.equals("3"))//已结束
        {
            // Once the activity has ended, the container is hidden and the button shows live,
            // playback or finished; only live or playback enables the main button.
            this.getHolder().$(R.id.ll_container).visible(false);
            if(mIsOnLive)
            {
                if("1".equals(mChannelLiveStatusType))
                {
                    updateBt(true, mIsOverlap, ResUtils.getString(R.string.activity_playback));
                }
                else if("0".equals(mChannelLiveStatusType))
                {
                    updateBt(true, mIsOverlap, ResUtils.getString(R.string.activity_on_live));
                }
                else
                {
                    updateBt(false, false, ResUtils.getString(R.string.activity_finish_2));
                }
            }
            else
            {
                updateBt(false, false, ResUtils.getString(R.string.activity_finish_2));
            }
        }
        else if (mActivityStatus.equals("4"))
        {
            // Status "4" takes its button from the apply window, like "1" and "2". An apply status
            // of 0 or 1 counts down to the activity start; any other status counts down to the
            // apply end.
            updateBtOfApplyTimeStatus();
            if (mApplyStatus == 1 || mApplyStatus == 0)//已报名
            {
                updateCountStatus(ResUtils.getString(R.string.activity_start), mActivityStartTime);
            }
            else
            {
                updateCountStatus(ResUtils.getString(R.string.activity_end_tips_2), mApplyEndTime);
            }
        }
    }

    private void updateCountDownTextOfActivityNoStartStatus()
    {
        // Example: apply window "1" with apply status -1 counts down to the apply end with the
        // tips_2 label, while status 0 or 1 counts to the activity start. Window "0" counts to the
        // time the apply window opens, and window "2" counts to the activity start.
        if (mApplyTimeStatus.equals("1"))
        {
            if (mApplyStatus == 1 || mApplyStatus == 0)//已报名
            {
                updateCountStatus(ResUtils.getString(R.string.activity_start), mActivityStartTime);
            }
            else
            {
                updateCountStatus(ResUtils.getString(R.string.activity_end_tips_2), mApplyEndTime);
            }
        }
        else if (mApplyTimeStatus.equals("0"))
        {
            updateCountStatus(ResUtils.getString(R.string.activity_wait_for_registration_to_start), mApplyStartTime);
        }
        else if (mApplyTimeStatus.equals("2"))
        {
            updateCountStatus(ResUtils.getString(R.string.activity_start), mActivityStartTime);
        }
    }

    private void updateBtOfApplyStatus()
    {
        // Apply statuses -2 and -1 give the same result: both buttons are enabled, and the label
        // reads "my apply" when agent apply is allowed.
        if (mApplyStatus == -2)
        {
            updateBt(true, true, ResUtils.getString(mIsCanReplaceApply ? R.string.activity_my_apply : R.string.activity_apply));
        }
        else if (mApplyStatus == -1)//可报名未报名
        {
            updateBt(true, true, ResUtils.getString(mIsCanReplaceApply ? R.string.activity_my_apply : R.string.activity_apply));
        }
        else if (mApplyStatus == 0)//报名待审核
        {
            // Pending review disables the main button but keeps the agent button enabled.
            updateBt(false, true, ResUtils.getString(R.string.activity_apply_audit));
        }
        else if (mApplyStatus == 1)//审核成功，参与活动
        {
            // When approved, live or playback enables the main button; otherwise the main button
            // is disabled. In every case the agent button follows mIsOverlap.
            if(mIsOnLive)
            {
                if("1".equals(mChannelLiveStatusType))
                {
                    updateBt(true, mIsOverlap, ResUtils.getString(R.string.activity_playback));
                }
                else if("0".equals(mChannelLiveStatusType))
                {
                    updateBt(true, mIsOverlap, ResUtils.getString(R.string.activity_on_live));
                }
                else
                {
                    updateActivityUnderWayBtStatus();
                }
            }
            else
            {
                updateActivityUnderWayBtStatus();
            }

        }
        else if (mApplyStatus == 2)//审核驳回
        {
            // This method is reached only from the apply-window "1" branch, so the flag is false
            // here: the rejected-registration label shows, and both buttons are enabled.
            boolean isApplyTimeStatus = mApplyTimeStatus.equals("2");
            updateBt(true, !isApplyTimeStatus, ResUtils.getString(isApplyTimeStatus ? R.string.activity_apply_reject : R.string.activity_registration_rejected));
        }
    }

    private void updateActivityUnderWayBtStatus() {
        // The underway label needs both an ongoing activity ("2") and an overlap; otherwise the
        // label is apply-success. The main button is disabled either way.
        if (mActivityStatus.equals("2") && mIsOverlap) {
            updateBt(false, mIsOverlap, ResUtils.getString(R.string.activity_underway));
        } else {
            updateBt(false, mIsOverlap, ResUtils.getString(R.string.activity_apply_success));
        }
    }

    private void updateBtOfApplyTimeStatus()
    {
        if (mApplyTimeStatus.equals("0"))//报名未开启
        {
            updateBt(false, false, ResUtils.getString(R.string.activity_apply_no_start));
        }
        else if (mApplyTimeStatus.equals("1"))//报名中
        {
            updateBtOfApplyStatus();
        }
        else if (mApplyTimeStatus.equals("2"))//无报名
        {
            // With no registration, only live or playback enables the main button, and the agent
            // button is always disabled. Activity statuses other than "1" and "2" without a live
            // label leave the button as it was.
            if(mIsOnLive)
            {
                if("0".equals(mChannelLiveStatusType))
                {
                    updateBt(true, false, ResUtils.getString(R.string.activity_on_live));
                }
                else if("1".equals(mChannelLiveStatusType))
                {
                    updateBt(true, false, ResUtils.getString(R.string.activity_playback));
                }
                else if (mActivityStatus.equals("2"))
                {
                    updateBt(false, false, ResUtils.getString(R.string.activity_underway));
                }
                else if (mActivityStatus.equals("1"))
                {
                    updateBt(false, false, ResUtils.getString(R.string.activity_wait_to_start_1));
                }
            }
            else
            {
                if (mActivityStatus.equals("2"))
                {
                    updateBt(false, false, ResUtils.getString(R.string.activity_underway));
                }
                else if (mActivityStatus.equals("1"))
                {
                    updateBt(false, false, ResUtils.getString(R.string.activity_wait_to_start_1));
                }
            }

        }
    }

    private void showApplyCount()
    {
        // A limit of "1" shows the total apply count with the tips_4 and tips_3 texts and takes
        // priority over the show flag. Otherwise a show flag of "1" displays the successful count,
        // and with neither the views stay unchanged.
        if("1".equals(mIsLimit))
        {
            this.getHolder().$(R.id.tv_apply_text).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_4));
            this.getHolder().$(R.id.tv_number).visible(true).text(mApplyCount);
            this.getHolder().$(R.id.tv_number_tip).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_3));
        }
        else if (mApplyCountShow.equals("1"))//ApplyCountShow：1 显示报名数量
        {
            setShowApplyCount();
        }
    }

    private void setShowApplyCount()
    {
        this.getHolder().$(R.id.tv_apply_text).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_1));
        this.getHolder().$(R.id.tv_number).visible(true).text(mSuccessApplyCount);
        this.getHolder().$(R.id.tv_number_tip).visible(true).text(ResUtils.getString(R.string.activity_registration_tips_2));
    }


    /**
     * Both callers pass an epoch-millisecond string as time; the label is set before the countdown
     * is restarted.
     */
    private void updateCountStatus(String status, String time)
    {
        this.getHolder().$(R.id.tv_status).text(status);
        countDown(time);
    }

    public void countDown(String endTime)
    {
        // The previous countdown is disposed first, so an empty or past end time still stops the
        // old ticks, while the day and time texts keep their last values. A non-numeric time makes
        // Long.parseLong throw.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        if (TextUtils.isNull(endTime)) {
            return;
        }
        long remainder = Long.parseLong(endTime) - System.currentTimeMillis();
        // An end time at or before now starts nothing, so the listener is not asked to refresh.
        if (remainder <= 0) {
            return;
        }

        // Ticks every second, the first after the leftover milliseconds, so the last tick lands on
        // the end time. The count is the whole seconds left plus one; for example 90,500 ms left
        // gives 91 ticks. The int cast limits the count to the int range before abs is applied.
        mCountDownSubscribe = Flowable.intervalRange(0, Math.abs((int) (remainder / 1000)) + 1, remainder % 1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Remaining time for this tick. Tick n shows remainder minus n seconds, so
                        // the last tick (n = count - 1) shows the leftover milliseconds, under one
                        // second.
                        Long temp = remainder - aLong * 1000;
                        // Each tick runs on the main thread because of observeOn, so it can update
                        // the day and time views directly.
                        ActivityStatusView.this.getHolder().$(R.id.tv_day).text(TimeUtils.millisecond2Day(temp));
                        ActivityStatusView.this.getHolder().$(R.id.tv_time).text(TimeUtils.millisecond2HMS(temp));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion follows the final tick, which falls about on the end time;
                        // the listener then decides how to refresh. Disposing here clears the
                        // subscription but does not set the field to null.
                        if (mCountDownSubscribe != null) {
                            mCountDownSubscribe.dispose();
                        }
                        LogUtils.d("countDown", "doOnComplete");
                        if (mListener != null) {
                            mListener.onRefreshStatus();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the ticks stop and the event is only logged; the listener is
                        // not asked to refresh.
                        if (mCountDownSubscribe != null) {
                            mCountDownSubscribe.dispose();
                        }
                        LogUtils.d("countDown", "doOnError");
                    }
                })
                .subscribe();
    }

    /**
     * The first flag sets the enabled state of tv_event, the main button, whose text also changes;
     * the second sets only tv_agent_apply's enabled state.
     */
    private void updateBt(boolean isAgentApplyEnable, boolean isJoinEventEnable, String text) {
        this.getHolder().$(R.id.tv_event).text(text).isEnabled(isAgentApplyEnable);
        this.getHolder().$(R.id.tv_agent_apply).isEnabled(isJoinEventEnable);
    }

    public void setListener(final OnActivityDetailsBottomClickListener listener) {
        mListener = listener;
    }

    /**
     * Disposing stops further ticks and the completion callback, so a closed countdown never asks
     * the listener to refresh; the field is cleared so later checks see no countdown.
     */
    public void closeCountDown()
    {
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
            mCountDownSubscribe = null;
        }
    }

    private void appliesVerifies(final String noAuthReason)
    {
        String authReason = "";
        // Reason codes 1 to 5 map to message strings. Any other code, or an empty or null one,
        // gives a dialog with empty content.
        if("1".equals(noAuthReason)) authReason = ResUtils.getString(R.string.activity_reasons_for_registration_failure_1);
        else if("2".equals(noAuthReason)) authReason = ResUtils.getString(R.string.activity_reasons_for_registration_failure_2);
        else if("3".equals(noAuthReason)) authReason = ResUtils.getString(R.string.activity_reasons_for_registration_failure_3);
        else if("4".equals(noAuthReason)) authReason = ResUtils.getString(R.string.activity_reasons_for_registration_failure_4);
        else if("5".equals(noAuthReason)) authReason = ResUtils.getString(R.string.activity_reasons_for_registration_failure_5);

        // The dialog comes from the holder; its button event reaches onDialog, which opens the
        // main screen.
        this.getHolder().$(SingleButtonDialog.class)
                .setContent(authReason)
                .setContentColor(ResUtils.getColor(R.color.black_333333))
                .setSubmit(ResUtils.getString(R.string.common_go_home))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                .show();
    }

    @Override
    public void onDialog(IEvent iEvent, View view, Dialog dialog)
    {
        // Only the single-button event is handled; any other dialog event is ignored.
        if(iEvent.isIt( CommonTipEvent.Single_Button))
        {
            MainRouteUtils.goMainActivity(this.getContext());
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success)
    {
        // Both reply tags close the loader before anything else, even when the data is not of the
        // expected type. A null or "0" apply power shows the reason dialog; any other value opens
        // the registration page for mId.
        if("Activity_Applies_Verifies".equals(tag))
        {
            this.getHolder().$(LoadingProxy.class).close();
            if(data instanceof ActivityAppliesVerifiesInfo)
            {
                ActivityAppliesVerifiesInfo info = (ActivityAppliesVerifiesInfo)data;
                String applyPower = info.getApplyPower();
                if(TextUtils.isNull(applyPower) || applyPower.equals("0"))
                {
                    appliesVerifies(info.getNoAuthReason());
                }
                else
                {
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(this.getContext(), false, true, false, null, mId, mThemeId, Integer.valueOf(2045));
                }
            }
        }
        else if("Activity_Agent_Apply_Info".equals(tag))
        {
            this.getHolder().$(LoadingProxy.class).close();
            if(data instanceof  ChamberReplaceApplyInfo)
            {
                ChamberReplaceApplyInfo info = (ChamberReplaceApplyInfo)data;
                String applyPower = info.getApplyPower();
                if(TextUtils.isNull(applyPower) || applyPower.equals("0"))
                {
                    appliesVerifies(info.getNoAuthReason());
                }
                else
                {
                    // The agent path passes true as the fourth argument and false instead of the
                    // theme id; otherwise the arguments match the self-apply path.
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(this.getContext(), false, true, true, null, mId, false, Integer.valueOf(2045));
                }
            }
        }
        // Returns false for every tag, handled or not.
        return false;
    }
}
