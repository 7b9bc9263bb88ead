/*
 * Shows a per-second countdown to a stored live start time, and hides itself when there is nothing
 * to count. The caller first sets the start time, either parsed from a date string or given
 * directly in milliseconds, then calls start(). start() builds a CountDownTimer whose ticks write
 * the formatted remaining time into the layout and show the view, and whose finish hides it.
 * stop() cancels any running timer and hides the view.
 */
package com.easefun.polyv.livecommon.module.modules.countdown.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.util.PLVTimeUtil;
import com.plv.thirdpart.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVLiveTimeCountDownView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned during field initialization, which runs after FrameLayout's constructor but before
     * the constructor body calls init(attrs).
     */
    private WidgetHolder holder = getHolder();
    private long liveStartTime;//直播开始的时间，毫秒数
    /**
     * Stays null until start() creates it, which is why stop() checks for null before cancelling.
     */
    private CountDownTimer startTimeCountDown;

    public PLVLiveTimeCountDownView(Context context, AttributeSet attrs, int paramAttr) {
        super(context, attrs, paramAttr);
        init(attrs);
    }

    public PLVLiveTimeCountDownView(Context context) {
        this(context, null);
    }

    public PLVLiveTimeCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.plv_live_time_count_down_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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

    public void setStartLiveTime(String startTime) {
        // Parsed with the device's default locale and time zone, so the string must follow the
        // slash-separated date and colon-separated time pattern below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        this.liveStartTime = TimeUtils.string2Millis(startTime, sdf);
    }

    public void setStartLiveTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void start() {
        // Zero means no start time was ever set, so nothing is counted and the view stays hidden.
        if (liveStartTime == 0) {
            setVisibility(GONE);
            return;
        }
        // The duration is the gap to the start time, e.g. a start 90000 ms ahead gives a 90000 ms
        // timer ticking every 1000 ms; a start already passed gives a non-positive duration, for
        // which CountDownTimer goes straight to onFinish.
        startTimeCountDown = new CountDownTimer(liveStartTime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String countDownTime = TimeUtils.toCountDownTime(millisUntilFinished);
                countDownTime = PLVTimeUtil.transferCountDownTime(countDownTime);
                getHolder().$(R.id.tv_count_down_time).text(countDownTime);
                // Visibility is set on every tick, so the view only appears once the first tick
                // has written text.
                setVisibility(VISIBLE);
            }

            @Override
            public void onFinish() {
                setVisibility(GONE);
            }
        };
        startTimeCountDown.start();
    }

    public void stop() {
        if (startTimeCountDown != null) {
            startTimeCountDown.cancel();
        }
        setVisibility(GONE);
    }
}
