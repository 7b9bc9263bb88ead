/*
 * Drives the bottom bar of an investment project detail page: a main action button, a "my
 * application details" button and a countdown. The caller sets the activity status, application
 * status and time windows (epoch-millisecond strings) through the setters, then calls
 * updateActivityStatus. That method derives mRegistrationTimeStatus from them, picks the button
 * text, enabled state and details visibility, and may start a countdown. When a countdown ends,
 * onCountDownComplete moves the activity state from "1" to "4" and then to "2", re-rendering each
 * time. Button clicks are forwarded to the InviteInvestmentDetailsBottomListener, and
 * closeCountDown stops the running tick.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.listener.InviteInvestmentDetailsBottomListener;

/**
 * 招商项目详情底部widget
 */

public class InviteInvestmentDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {


    /**
     * Set by the field initializer before any constructor body calls init, so initLayout and
     * initEvent can use mHolder directly.
     */
    private WidgetHolder mHolder = getHolder();
    private Button mTvStateEvent,mTvApplyDetails;
    private TextView mTvDay,mTvTime,mTvCounDownHint;
    // 底部按钮文字
    private String mStateEventText = "";
    private RelativeLayout mRlCountDown;
    // 倒计时文字
    private String mCountDownText = "";

    // 底部按钮点击状态
    private boolean mTvStateEventClickStats = false;
    // 报名状态，用于底部区域
    private Integer mRegistrationTimeStatus = null;
    // 是否显示查看报名详情按钮
    private boolean mShowRegistrationDetailsBt = false;

    // 报名开始时间
    private String mApplyStartTime;
    // 报名结束时间
    private String mApplyEndTime;
    // 招商活动开始时间
    private String mActivityStartTime;
    // 招商活动结束时间
    private String mActivityEndTime;
    // 活动状态1待开始,2进行中,3已结束
    private String mActivityStatus;
    // 报名状态
    private String mApplyStatus;
    /**
     * Milliseconds left, recomputed on every countdown tick from the starting interval.
     */
    private Long mRemainingTime = 0L;
    // 倒计时
    private Disposable mCountDownSubscribe;

    // 底部点击事件监听
    private InviteInvestmentDetailsBottomListener inviteInvestmentDetailsBottomListener;

    public InviteInvestmentDetailsBottomView(Context context) {
        super(context);
        init(null);
    }

    public InviteInvestmentDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InviteInvestmentDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.investment_widget_invite_investment_details_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // These lookups need the inflated layout. The countdown, the hint text and
        // changBottomBtStatus all write to these views.
        mTvStateEvent = mHolder.f(R.id.tv_btn,Button.class);
        mTvApplyDetails = mHolder.f(R.id.tv_apply_details,Button.class);
        mTvDay = mHolder.f(R.id.tv_count_down_day,TextView.class);
        mTvTime = mHolder.f(R.id.tv_count_down_time,TextView.class);
        mRlCountDown = mHolder.f(R.id.rl_count_down_contianer,RelativeLayout.class);
        mTvCounDownHint = mHolder.f(R.id.tv_count_down_hint,TextView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Both buttons share onClick, which branches on the view id.
        mHolder.$(R.id.tv_btn).listener(this);
        mHolder.$(R.id.tv_apply_details).listener(this);
    }

    /**
     * Stores the values only. Nothing changes on screen until updateActivityStatus runs, and that
     * method needs a non-null activity status because it calls equals on it.
     */
    public InviteInvestmentDetailsBottomView setStatus(String activityStatus,String applyStatus){
        mActivityStatus = activityStatus;
        mApplyStatus = applyStatus;
        return this;
    }

    /**
     * Both times must be numeric millisecond strings, because they are passed to Long.parseLong.
     * Empty values skip the application-window check.
     */
    public InviteInvestmentDetailsBottomView setApplyTime(String applyStartTime,String applyEndTime){
        mApplyStartTime = applyStartTime;
        mApplyEndTime = applyEndTime;
        return this;
    }

    public InviteInvestmentDetailsBottomView setActivityTime(String activityStartTime,String activityEndTime){
        mActivityStartTime = activityStartTime;
        mActivityEndTime = activityEndTime;
        return this;
    }

    /**
     * 更新活动的状态
     * @return
     */
    public InviteInvestmentDetailsBottomView updateActivityStatus(){
        // 更新显示
        if(mActivityStatus.equals("1")){
            // 待开始
            mStateEventText = ResUtils.getString(R.string.investment_activity_not_start);
            // The button starts disabled here. startRegistrationOrNotFunc may replace the text and
            // state from the application window and the application status.
            mTvStateEventClickStats = false;

            // 判断是否在报名开始中或者报名结束中
            startRegistrationOrNotFunc();

            // 更新倒计时状态和文字提示
            changeCountDownStatus();
        }else if(mActivityStatus.equals("2")){
            // 进行中
            // 根据报名状态更新底部按钮文字和状态
            if(!TextUtils.isNull(mApplyStatus)){
                // The parsed status is kept so that onClick can tell whether the user is signed up
                // (1). The button text stays fixed for this state.
                mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);
            }
            mStateEventText = ResUtils.getString(R.string.investment_activity_under_way);
            mTvStateEventClickStats = true;
            mShowRegistrationDetailsBt = false;

            // 隐藏倒计时
            mRlCountDown.setVisibility(GONE);
        }else if(mActivityStatus.equals("3")){
            // 已结束
            if(!TextUtils.isNull(mApplyStatus )){
                mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);
            }
            mStateEventText = ResUtils.getString(R.string.investment_activity_complete);
            mTvStateEventClickStats = false;
            mShowRegistrationDetailsBt = false;

            // 隐藏倒计时
            mRlCountDown.setVisibility(GONE);
        }else if(mActivityStatus.equals("4")){
            // 12 is a default that updateRegistrationStatus replaces when mApplyStatus is set.
            // Example: apply status "-1" gives -1, so the button reads the sign-up text, is
            // enabled, and the countdown targets the application end.
            mRegistrationTimeStatus = 12;
            updateRegistrationStatus();

            // 更新倒计时状态和文字提示
            changeCountDownStatus();
        }
        // 更新底部按钮显示状态
        changBottomBtStatus();
        // Returning this allows chaining after the setters. For example,
        // setStatus("1","-1").setApplyTime(start,end).updateActivityStatus().
        return this;
    }

    @Override
    public void onClick(View view) {
        int mId = view.getId();
        if (R.id.tv_btn == mId) {
            // 根据报名状态判断执行方法
            if(mActivityStatus.equals("2")){
                // Only in the underway state does the click depend on the sign-up result. There,
                // only status 1 reaches onUnderway.
                LogUtils.d("mRegistrationTimeStatus","  "+mRegistrationTimeStatus);
                // A null mRegistrationTimeStatus counts as not signed up here. Auto-unboxing a null
                // would throw in the comparisons below.
                if(mRegistrationTimeStatus==null||mRegistrationTimeStatus!=1){
                    ToastUtils.showToast(ResUtils.getString(R.string.investment_activity_did_not_sign_up));
                }else{
                    if(inviteInvestmentDetailsBottomListener!=null){
                        inviteInvestmentDetailsBottomListener.onUnderway();
                    }
                }
            }else{
                // Outside the underway state, status 2 goes to registrationRejected and -1 to
                // toSignUp. Any other value does nothing.
                if(mRegistrationTimeStatus==2){
                    if(inviteInvestmentDetailsBottomListener!=null){
                        inviteInvestmentDetailsBottomListener.registrationRejected();
                    }
                }else if(mRegistrationTimeStatus==-1){
                    if(inviteInvestmentDetailsBottomListener!=null){
                        inviteInvestmentDetailsBottomListener.toSignUp();
                    }
                }
            }
        }else if(R.id.tv_apply_details == mId){
            // 查看我的报名详情
            if(inviteInvestmentDetailsBottomListener!=null){
                // Shown only when updateRegistrationStatus saw status 1.
                inviteInvestmentDetailsBottomListener.goApplyDetails();
            }
        }
    }

    /**
     * 更新倒计时状态和文字提示
     */
    private void changeCountDownStatus() {
        // Chooses the countdown target: 12, -1 or 0 count to the application end; 11 or 1 count to
        // the activity start; 10 counts to the application start. Any other value, such as 2,
        // starts no countdown and keeps the previous hint text.
        if(mRegistrationTimeStatus==null){
            // No registration phase is known, so no countdown is started.
        }else if(mRegistrationTimeStatus==12||mRegistrationTimeStatus==-1||mRegistrationTimeStatus==0){
            // 显示报名剩余时间
            mCountDownText = ResUtils.getString(R.string.investment_activity_did_not_sign_up_tips);
            countDown(mApplyEndTime);
        }else if(mRegistrationTimeStatus==11||mRegistrationTimeStatus==1){
            // 显示招商活动剩余时间提示
            mCountDownText = ResUtils.getString(R.string.investment_activity_registration_has_been_closed_tips);
            countDown(mActivityStartTime);
        }else if(mRegistrationTimeStatus==10){
            // 显示距报名开始的剩余时间
            mCountDownText = ResUtils.getString(R.string.investment_activity_registration_not_started_tips);
            countDown(mApplyStartTime);
        }
        // The hint is written on every call, even when no branch above changed mCountDownText.
        mTvCounDownHint.setText(mCountDownText);
    }

    /**
     * 判断是否在报名开始中或者报名结束中
     */
    private void startRegistrationOrNotFunc() {
        // 如果报名时间为空直接跳过后面逻辑
        if(TextUtils.isNull(mApplyStartTime)||TextUtils.isNull(mApplyEndTime)){
            return;
        }
        // Example with start 1000, end 2000: now 2500 gives 11, now 500 gives 10 with no button
        // change, and now 1500 gives 12 followed by the application-status mapping.
        long applyStartTime = Long.parseLong(mApplyStartTime);
        long applyEndTime = Long.parseLong(mApplyEndTime);
        long currentTime = System.currentTimeMillis();
        if(currentTime>applyEndTime){
            // When mApplyStatus is set, updateRegistrationStatus below replaces this 11 with the
            // parsed status. For -1, 0, 1, 2 or 10 it also replaces the text and click state.
            mRegistrationTimeStatus = 11;
            mTvStateEventClickStats = false;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_1);

            // 根据报名状态更新底部按钮显示
            updateRegistrationStatus();
        }else{
            if(currentTime<applyStartTime){
                // 报名未开始
                mRegistrationTimeStatus = 10;
            }else{
                // 报名中
                mRegistrationTimeStatus = 12;
                updateRegistrationStatus();
            }
        }
    }

    /**
     * 根据报名状态更新底部按钮显示
     */
    private void updateRegistrationStatus() {
        // 如果报名状态为空直接跳过后面逻辑
        if(TextUtils.isNull(mApplyStatus)){
            return;
        }
        // 根据报名状态更新底部按钮文字和状态
        mRegistrationTimeStatus = Integer.valueOf(mApplyStatus);

        // Maps the status to the button: -1 is the enabled sign-up text, 10 the same text
        // disabled, 0 disabled, 2 enabled (its click reaches registrationRejected), and 1 disabled
        // with the details button shown. Other values leave the earlier text and state in place.
        if(mRegistrationTimeStatus==-1){
            mTvStateEventClickStats = true;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_2);
            mShowRegistrationDetailsBt = false;
        }else if(mRegistrationTimeStatus==10){
            mTvStateEventClickStats = false;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_2);
            mShowRegistrationDetailsBt = false;
        }else if(mRegistrationTimeStatus==0){
            mTvStateEventClickStats = false;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_3);
            mShowRegistrationDetailsBt = false;
        }else if(mRegistrationTimeStatus==2){
            mTvStateEventClickStats = true;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_4);
            mShowRegistrationDetailsBt = false;
        }else if(mRegistrationTimeStatus==1){
            mTvStateEventClickStats = false;
            mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_5);
            mShowRegistrationDetailsBt = true;
        }
    }



    /**
     * 更新底部按钮显示状态
     */
    private void changBottomBtStatus() {
        // The three fields decided above take effect only here, so a field changed after this call
        // shows on screen only after the next updateActivityStatus.
        mTvStateEvent.setText(mStateEventText);
        mTvStateEvent.setEnabled(mTvStateEventClickStats);
        mTvApplyDetails.setVisibility(mShowRegistrationDetailsBt?VISIBLE:GONE);
    }


    /**
     * 倒计时
     *
     */
    public void countDown(String endTime) {
        if(TextUtils.isNull(endTime)){
            return;
        }
        // The interval runs from now to the target, in milliseconds.
        long intervalTime = Long.parseLong(endTime)-System.currentTimeMillis();
        // A target already in the past skips the timer and goes straight to the completion logic,
        // which may re-enter updateActivityStatus at once.
        if (intervalTime <= 0) {
            // 判断订阅对象是否有效
            if (mCountDownSubscribe != null && !mCountDownSubscribe.isDisposed()) {
                mCountDownSubscribe.dispose();
            }
            onCountDownComplete();
            return;
        }

        // Example: 90500 ms left gives 90 ticks numbered 0 to 89, the first with no delay. They
        // show 90500 down to 1500 ms, and then completion fires. observeOn moves each tick onto
        // the main thread before the views are touched.
        mCountDownSubscribe = Flowable.intervalRange(0, Math.abs((int) (intervalTime / 1000)), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                // 每隔指定时间 (1s)重新执行 onNext
                .doOnNext(aLong -> {
                    // 剩余时间 = 总时长 - 当前已执行时间
                    mRemainingTime = intervalTime - (1000 * aLong);
                    // Each tick shows the remaining time split across two labels: a day part and
                    // an hours-minutes-seconds part.
                    mTvDay.setText(TimeUtils.millisecond2Day(mRemainingTime));
                    mTvTime.setText( TimeUtils.millisecond2HMS(mRemainingTime));
                })
                // 完成时执行 onComplete
                .doOnComplete(() -> {
                    // The finished subscription is disposed before onCountDownComplete, which may
                    // store a new subscription in the same field.
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                    onCountDownComplete();
                })
                // 抛出异常时执行 doOnError
                .doOnError(throwable -> {
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
    }

    /**
     * 倒计时结束
     */
    private void onCountDownComplete() {
        LogUtils.d("onCountDownComplete","          "+mActivityStatus);
        LogUtils.d("onCountDownComplete","          "+mRegistrationTimeStatus);
        // When the pending countdown ends, the state becomes "4" and a full re-render recomputes
        // the application status and starts the next countdown.
        if(mActivityStatus.equals("1")){
            // 待开始状态结束倒计时
            mActivityStatus = "4";
            updateActivityStatus();
        }else if(mActivityStatus.equals("4")){
            // 待开始状态报名结束
            if(mRegistrationTimeStatus==12||mRegistrationTimeStatus==-1||mRegistrationTimeStatus==0||mRegistrationTimeStatus==1||mRegistrationTimeStatus==2){
                mRegistrationTimeStatus = 11;
                mTvStateEventClickStats = false;
                mStateEventText = ResUtils.getString(R.string.investment_activity_bottom_bt_status_1);
                changeCountDownStatus();
            }else{
                if(mCountDownSubscribe!=null){
                    mCountDownSubscribe.dispose();
                }
                // 切换活动状态为进行中
                mActivityStatus = "2";
                updateActivityStatus();
            }
        }
    }

    /**
     * 结束倒计时
     */
    public void closeCountDown(){
        // Stops ticking without resetting any state, so a later updateActivityStatus can start a
        // fresh countdown.
        if(mCountDownSubscribe!=null){
            mCountDownSubscribe.dispose();
        }
    }

    /**
     * Every callback checks this for null, so leaving it unset makes clicks do nothing beyond the
     * not-signed-up toast.
     */
    public void setInviteInvestmentDetailsBottomListener(InviteInvestmentDetailsBottomListener listener){
        inviteInvestmentDetailsBottomListener = listener;
    }


}
