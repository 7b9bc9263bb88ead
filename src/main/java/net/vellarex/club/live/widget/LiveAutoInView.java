/*
 * Runs a five-second countdown overlay that ends by calling goLiveRoom on its
 * OnLiveAutoInListener. The view starts hidden. showAutoIn makes it visible and starts a
 * CountDownTimer that writes the remaining whole seconds to tv_count_down on each tick. A cancel
 * tap, the count finishing, and detaching from the window all stop the timer. A cancel tap or the
 * finish also hides the view and notifies the listener, which may be null.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveAutoInListener;

/**
 * 自动进入直播间：shown when a playback turns live, it counts down and then enters the live room;
 * cancel stops the count and hands over to the page (which shows its own "into live" entry).
 */
public class LiveAutoInView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private static final long Count_Down_Millis = 5000;
    private final WidgetHolder mHolder = getHolder();
    private OnLiveAutoInListener mAutoInListener;
    /**
     * Non-null only while a count is running, because cancelTimer and onFinish both reset it.
     */
    private CountDownTimer mCountDownTimer;

    public LiveAutoInView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAutoInView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAutoInView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_auto_in, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Hidden until showAutoIn.
        setVisibility(GONE);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_cancel).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_cancel == v.getId()) {
            cancelTimer();
            setVisibility(GONE);
            if (mAutoInListener != null) mAutoInListener.onCancel();
        }
    }

    /**
     * Shows the view and starts the count down to entering the live room.
     */
    public void showAutoIn() {
        // Cancelling first makes a repeated call restart the count instead of running two timers
        // that would each call goLiveRoom.
        cancelTimer();
        setVisibility(VISIBLE);
        mCountDownTimer = new CountDownTimer(Count_Down_Millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label counts down 5, 4, 3, 2, 1: 4990 ms gives (4990 + 999) /
                // 1000 = 5, and 1200 ms gives 2.
                getHolder().$(R.id.tv_count_down).text(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mCountDownTimer = null;
                setVisibility(GONE);
                if (mAutoInListener != null) mAutoInListener.goLiveRoom();
            }
        };
        mCountDownTimer.start();
    }

    public void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void setAutoInListener(OnLiveAutoInListener listener) {
        mAutoInListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped on detach, so goLiveRoom cannot fire for a view that is no longer
        // in a window.
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
