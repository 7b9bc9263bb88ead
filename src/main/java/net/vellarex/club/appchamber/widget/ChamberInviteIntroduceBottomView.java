/*
 * Shows the invite activity's state in a bottom panel. Before the activity starts it shows a live
 * day/hour/minute/second countdown; while it runs it shows the date range; afterwards it shows a
 * finished text. setActivitiesInfo picks the branch from the status string. For the not-started
 * case it calls countDown, which keeps one RxJava subscription in mCountDownSubscribe ticking once
 * a second on the main thread. When that countdown completes, it sets the stored info's status to
 * "2" and releases the subscription through closeCountDown. closeCountDown is public and can also
 * stop the ticking from outside.
 */
package net.vellarex.club.appchamber.widget;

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

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;

public class ChamberInviteIntroduceBottomView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder = getHolder();

    /**
     * Non-null while a countdown may be running; closeCountDown resets it to null.
     */
    private Disposable mCountDownSubscribe;
    /**
     * The caller's own info object, kept so the countdown's completion can update its status in
     * place; the caller sees that change through its own reference.
     */
    private ChamberInvitingActivitiesInfo mActivitiesInfo;

    public ChamberInviteIntroduceBottomView(Context context) {
        this(context, null);
    }

    public ChamberInviteIntroduceBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteIntroduceBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object parameter) {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_introduce_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

    }

    public void setActivitiesInfo(ChamberInvitingActivitiesInfo info) {
        mActivitiesInfo = info;
        // Empty timestamps become 0; a non-numeric one throws NumberFormatException from
        // Long.valueOf.
        long startTs = TextUtils.isNull(info.getStartTs()) ? 0 : Long.valueOf(info.getStartTs());
        long endTs = TextUtils.isNull(info.getEndTs()) ? 0 : Long.valueOf(info.getEndTs());
        // Status strings other than "1", "2" and "3" change no view, so the panel keeps whatever
        // the previous call showed.
        if ("1".equals(info.getStatus())) {//未开始
            getHolder().$(R.id.iv_activity_tips).image(ResUtils.getDrawable(R.drawable.chamber_ic_activity_countdown));
            showCountdown(true);
            getHolder().$(R.id.tv_activity_status).visible(false);
            // countDown compares this value with System.currentTimeMillis, so startTs is read as
            // epoch milliseconds.
            countDown(String.valueOf(startTs));
        } else if ("2".equals(info.getStatus())) {//进行中

            getHolder().$(R.id.iv_activity_tips).image(ResUtils.getDrawable(R.drawable.chamber_ic_activity_underway));

            String startTime = TimeUtils.getFormatYmdC(startTs);
            String endTime = TimeUtils.getFormatYmdC(endTs);
            getHolder().$(R.id.tv_activity_status)
                    .text(startTime + "~" + endTime)
                    .visible(true)
                    .textSize(18);
            showCountdown(false);
        } else if ("3".equals(info.getStatus())) {//结束
            // The finished branch leaves iv_activity_tips showing whatever image it had before.
            getHolder().$(R.id.tv_activity_status).text(ResUtils.getString(R.string.chamber_invite_activity_finish))
                    .visible(true)
                    .textSize(26);
            showCountdown(false);
        }
    }

    public void countDown(String startTs) {
        // Disposing any earlier subscription first keeps a single countdown running when
        // setActivitiesInfo is called again.
        if (mCountDownSubscribe != null)
            mCountDownSubscribe.dispose();
        if (TextUtils.isNull(startTs)) {
            return;
        }
        long startTime = Long.parseLong(startTs);
        long currentTime = System.currentTimeMillis();
        long intervalTime = startTime - currentTime;
        //已经开始，无需倒计时
        if (intervalTime <= 0) {
            return;
        }
        // Whole seconds left, truncated. A start 90,500 ms away gives count 90. A start under
        // 1,000 ms away gives 0, so intervalRange completes at once and the status becomes "2"
        // without a single tick.
        long count = Math.abs((int) (intervalTime / 1000));
        // intervalRange emits 0 to count-1, the first at once and then one per second on RxJava's
        // computation scheduler; observeOn moves each tick to the main thread so the TextViews can
        // be written.
        mCountDownSubscribe = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Remaining milliseconds at tick n. With intervalTime 90,500 this is
                        // 90,500 at tick 0 and 1,500 at the last tick, 89; each TimeUtils helper
                        // renders one unit of it.
                        Long finalTime = intervalTime - aLong * 1000;

                        getHolder().$(R.id.tv_day).text(TimeUtils.millisecond2Day(finalTime));
                        getHolder().$(R.id.tv_hour).text(TimeUtils.millisecond2H(finalTime));
                        getHolder().$(R.id.tv_minute).text(TimeUtils.millisecond2M(finalTime));
                        getHolder().$(R.id.tv_second).text(TimeUtils.millisecond2S(finalTime));

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Only the stored info changes here; this callback redraws no view to the
                        // running state.
                        mActivitiesInfo.setStatus("2");//倒计时结束活动即开始，手动改变活动状态
                        closeCountDown();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        closeCountDown();
                    }
                })
                .subscribe();
    }

    public void closeCountDown() {
        // The null check makes repeated calls harmless, and nulling the field lets a later
        // countDown skip disposing a subscription that is already gone.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
            mCountDownSubscribe = null;
        }
    }

    /**
     * Digits, dots and unit labels are switched together so the countdown appears and disappears
     * as one group.
     */
    private void showCountdown(boolean visible) {
        getHolder().$(R.id.tv_day).visible(visible);
        getHolder().$(R.id.v_dot_1).visible(visible);
        getHolder().$(R.id.tv_hour).visible(visible);
        getHolder().$(R.id.tv_minute).visible(visible);
        getHolder().$(R.id.v_dot_3).visible(visible);
        getHolder().$(R.id.v_dot_2).visible(visible);
        getHolder().$(R.id.tv_second).visible(visible);
        getHolder().$(R.id.tv_day_flag).visible(visible);
        getHolder().$(R.id.tv_hour_flag).visible(visible);
        getHolder().$(R.id.tv_minute_flag).visible(visible);
        getHolder().$(R.id.tv_second_flag).visible(visible);
    }
}
