/*
 * Shows a countdown panel for an activity, plus lines for quota and eligibility. setActivityInfo
 * picks a target time from the activity status, the registration-window status, whether the user
 * applied, and the applicant status, then starts countDown on it. It stores the detail, apply info
 * and chamber key in fields that updateApplyInfo and isLimitApply read, so those helpers depend on
 * setActivityInfo having filled them. countDown drives an RxJava interval on the main thread that
 * rewrites the day, hour, minute and second texts, and it calls the listener's onRefreshStatus
 * when the target is reached. Each countDown call disposes the previous subscription first, so at
 * most one timer updates the digits.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityStatusV2Linstener;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityCountDownView extends FrameLayout implements IView<WidgetHolder> {
    
    private WidgetHolder mHolder;
    /**
     * Detail info from the latest setActivityInfo call; every branch there is skipped when it is
     * null.
     */
    private ActivityNewInfo.ActivityDetailsInfo mDetailInfo;
    private OnActivityStatusV2Linstener mListener;
    /**
     * Apply info, which may be null; both its applicant status and its success count fall back to
     * defaults when it is missing.
     */
    private ActivityNewInfo.ApplyInfo mApplyInfo;
    /**
     * Set only when chamber info is present; a later call without chamber info keeps the previous
     * key.
     */
    private String mCkey;
    /**
     * Holds the running countdown subscription, or null after closeCountDown.
     */
    private Disposable mCountDownSubscribe;
    
    public ActivityCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder=getHolder();
        init(attrs);
    }

    public ActivityCountDownView(Context context) {
        this(context, null);
    }

    public ActivityCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_count_down, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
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
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public ActivityCountDownView setActivityInfo(ActivityNewInfo activityInfo) {
       // activityInfo itself must be non-null; the nested infos are null-checked below.
       mDetailInfo = activityInfo.getActivityInfo();
       mApplyInfo = activityInfo.getApplyInfo();
        if (activityInfo.getChamberInfo() != null) mCkey = activityInfo.getChamberInfo().getCkey();
        String status = "";
        // With no apply info the status stays "", so the "1" check in case "2" fails and the
        // countdown is shown.
        if(mApplyInfo != null) status = mApplyInfo.getApplyStatus();
        boolean isSelfApply = false;
        if (activityInfo.getAuthInfo() != null) isSelfApply = activityInfo.getAuthInfo().isSelfApply();
        if (mDetailInfo != null) {
            getHolder().$(R.id.ll_container).visible("1".equals(mDetailInfo.getApplyEnable()));

            switch (mDetailInfo.getStatus()) {
                /**
                 1.普通人
                 <p>
                 1.1 报名未开始
                 距离报名开始的倒计时
                 <p>
                 1.2 报名已开始，但是未录取
                 显示报名倒计时
                 <p>
                 1.3 报名已经结束
                 距离活动开始的倒计时
                 <p>
                 2.创建人
                 <p>
                 2.1 报名未开始
                 距离报名开始的倒计时
                 <p>
                 2.2 报名已开始
                 距离活动开始的倒计时
                 <p>
                 2.3 报名已经结束
                 距离活动开始的倒计时
                 <p>
                 */
                case "1":
                    // Registration-window status "0" counts down to the registration start. "1"
                    // counts to the activity start if the user applied, otherwise to the
                    // registration end. "2" counts to the activity start. Any other value starts
                    // no countdown.
                    if ("0".equals(mDetailInfo.getApplyTimeStatus())) {
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_apply_tips_3));
                        countDown(mDetailInfo.getApplyStartTime());
                    } else if ("1".equals(mDetailInfo.getApplyTimeStatus())) {
                        if (isSelfApply) {
                            getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_start_tips_1));
                            countDown(mDetailInfo.getActivityStartTime());
                        } else {
                            getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_apply_tips_4));
                            countDown(mDetailInfo.getApplyEndTime());
                        }
                    } else if ("2".equals(mDetailInfo.getApplyTimeStatus())) {
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_start_tips_1));
                        countDown(mDetailInfo.getActivityStartTime());
                    }
                    break;
                case "2":
                    // Status "2" shows a countdown only while registration is open and the
                    // applicant status is not "1"; otherwise the panel is hidden.
                    if ("1".equals(mDetailInfo.getApplyTimeStatus())) {
                        if("1".equals(status)){
                            getHolder().$(R.id.ll_container).visible(false);
                        }else {
                            getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_apply_tips_4));
                            countDown(mDetailInfo.getApplyEndTime());
                        }
                    } else {
                        getHolder().$(R.id.ll_container).visible(false);
                    }
                    break;
                case "4":
                    // Status "4" uses the same choice as the open-window branch of case "1":
                    // activity start for applicants, registration end for everyone else.
                    if (isSelfApply) {
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_start_tips_1));
                        countDown(mDetailInfo.getActivityStartTime());
                    } else {
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.activity_apply_tips_4));
                        countDown(mDetailInfo.getApplyEndTime());
                    }
                    break;
                case "3":
                    // Status "3" always hides the panel; unlisted statuses change nothing here.
                    getHolder().$(R.id.ll_container).visible(false);
                    break;
            }
            updateApplyInfo();
            isLimitApply();
            // The limit row shows if either the quota text or the eligibility text is visible, and
            // it gets a 6dp top margin only when the time row sits above it.
            getHolder().$(R.id.ll_limit).visible(getHolder().$(R.id.tv_apply_count).visible() || getHolder().$(R.id.tv_member_only).visible()).marginTopDp(getHolder().$(R.id.ll_time).visible()?6:0);
            // The long background is used only when both the time row and the limit row are
            // visible; otherwise the short one.
            getHolder().$(R.id.ll_container).bgRes(getHolder().$(R.id.ll_limit).visible()&& getHolder().$(R.id.ll_time).visible()?R.drawable.activity_ic_count_down_long_bg:R.drawable.activity_ic_count_down_short_bg);
            // The container stays visible only if it was still visible and at least one of its two
            // rows is showing.
            getHolder().$(R.id.ll_container).visible((getHolder().$(R.id.ll_limit).visible() ||getHolder().$(R.id.ll_time).visible()) && getHolder().$(R.id.ll_container).visible());
        }
        return this;
    }

    /**
     * 名额是否受限
     */
    private void isLimitApply() {
        boolean isAllApply = false;
        // A missing quota counts as 0; a non-numeric value makes Integer.parseInt throw.
        int applyCount = TextUtils.isNull(mDetailInfo.getApplyCount())?0:Integer.parseInt(mDetailInfo.getApplyCount());
        int successCount = (mApplyInfo == null || TextUtils.isNull(mApplyInfo.getSuccessApplyCount()))?0:Integer.parseInt(mApplyInfo.getSuccessApplyCount());
        if(successCount>0){
            // Full only when successes equal a positive quota. With quota 20 and 20 successes, the
            // full text shows and the time row is hidden; with 12 successes, the count text for 12
            // shows and the time row is visible.
            isAllApply = successCount == applyCount && applyCount > 0;
            getHolder().$(R.id.tv_apply_count).visible(true)
                    .text(isAllApply ? "已有"+ mDetailInfo.getApplyCount() + ResUtils.getString(R.string.activity_apply_tips_1) : ResUtils.getString(R.string.activity_apply_count, successCount));//名额受限
            getHolder().$(R.id.ll_time).visible(!isAllApply);
        }else {
            // With no successful applicants the quota text is hidden and ll_time is left as it
            // was.
            getHolder().$(R.id.tv_apply_count).visible(false);
        }
    }


    private void updateApplyInfo() {
        String applyObject;
        String object;

        if (TextUtils.isNull(mDetailInfo.getApplyObject())) {
            // A missing value is treated as "0", which falls through to the final else and hides
            // the eligibility text.
            applyObject = "0";
        } else {
            applyObject = mDetailInfo.getApplyObject();
        }
        // Value "1" chooses between two labels depending on whether a chamber key is present.
        if (applyObject.equals("1") && !isHaveCkey()) {
            //1 指定商会
            object = ResUtils.getString(R.string.activity_only_chamber_member);
            getHolder().$(R.id.tv_member_only).text(object).visible(true);
        } else if (applyObject.equals("1") && isHaveCkey()) {
            //所在商会
            object = ResUtils.getString(R.string.activity_designated_chamber_member);
            getHolder().$(R.id.tv_member_only).text(object).visible(true);
        }else  if (applyObject.equals("2")) {
            //仅限岗位
            object = ResUtils.getString(R.string.activity_only_post_v2);
            getHolder().$(R.id.tv_member_only).text(object).visible(true);
        }else  if (applyObject.equals("3")) {
            //仅限部门
            object = ResUtils.getString(R.string.activity_only_department_v2);
            getHolder().$(R.id.tv_member_only).text(object).visible(true);
        }else{
            getHolder().$(R.id.tv_member_only).visible(false);
        }
    }

    private boolean isHaveCkey() {
        // Returns false exactly when TextUtils.isNull reports the key as missing.
        if (TextUtils.isNull(mCkey)) {
            return false;
        } else {
            return true;
        }
    }

    public void countDown(String time){
        // The old timer is disposed before validation, so a call with an empty or past time still
        // stops the previous countdown.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }

        // time is an epoch-millisecond string; a non-numeric one makes Long.parseLong throw.
        if(TextUtils.isNull(time)) return;

        final long intervalTime = Long.parseLong(time) - System.currentTimeMillis();
        // A target at or before now starts nothing and never calls onRefreshStatus; the digits
        // keep their last text.
        if(intervalTime <= 0) return;

        // Emits once per second, the first after the sub-second remainder, so the last tick lands
        // on the target. The count is the whole seconds remaining plus one, e.g. 90500 ms gives
        // 91 ticks. Casting to int overflows for intervals beyond about 24 days.
        mCountDownSubscribe = Flowable.intervalRange(0, Math.abs((int) (intervalTime/1000)) + 1, intervalTime % 1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        // Remaining time at tick i: with intervalTime 90500, tick 0 shows 90500 ms
                        // and the last tick, 90, shows 500 ms.
                        Long millisecond = intervalTime - i*1000;
                        getHolder().$(R.id.tv_day).text(TimeUtils.millisecond2Day(millisecond));
                        getHolder().$(R.id.tv_hour).text(TimeUtils.millisecond2H(millisecond));
                        getHolder().$(R.id.tv_minute).text(TimeUtils.millisecond2M(millisecond));
                        getHolder().$(R.id.tv_seconds).text(TimeUtils.millisecond2S(millisecond));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The subscription is cleared before the listener is called, so a
                        // countDown started from onRefreshStatus is not wiped out afterwards.
                        closeCountDown();
                        LogUtils.d("countDown","doOnComplete");
                        if(mListener!=null){
                            mListener.onRefreshStatus();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Errors stop the timer but do not notify the listener.
                        closeCountDown();
                        LogUtils.d("countDown","doOnError");
                    }
                }).subscribe();
    }

    public void closeCountDown(){
        // A second call does nothing because the field is already null.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
            mCountDownSubscribe = null;
        }
    }

    /**
     * The listener may be null, in which case completion only stops the timer.
     */
    public void setListener(OnActivityStatusV2Linstener listener) {
        this.mListener = listener;
    }
}
