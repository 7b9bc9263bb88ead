/*
 * Reports scroll offsets and a coarse scroll state to one StateScrollChangeListener. Offsets come
 * from the NestedScrollView scroll callback, which the view registers on itself. Touch down or
 * move reports state 1. After release, a Runnable on a main-looper Handler compares getScrollY
 * every 60 ms, reporting 2 while the offset changes and 0 once it holds still. Detach clears the
 * handler and Runnable, and attach restores them.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class StateNestedScrollView extends NestedScrollView implements NestedScrollView.OnScrollChangeListener {

    /**
     * Offset seen by the previous check. It is not reset on touch, so the first check after a
     * release compares against the value left by the last run.
     */
    private int mLastScrollY;
    private StateScrollChangeListener mStateScrollChangeListener;
    private Handler mHandler;

    public StateNestedScrollView(Context context) {
        this(context, null);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers itself, so a later call to setOnScrollChangeListener replaces this and offsets
        // stop reaching the state listener.
        setOnScrollChangeListener(this);
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (null != mStateScrollChangeListener) {
            mStateScrollChangeListener.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                if (null != mHandler) {
                    // Cancels any pending check so neither 2 nor 0 can arrive while the finger is
                    // still down.
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (null != mStateScrollChangeListener) {
                    mStateScrollChangeListener.onScrollState(1);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // 手指抬起或者移动到view外部，开始检测滚动状态
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                start();
            }
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void start() {
        if (null == mHandler) {
            return;
        }
        if (null == stateRunnable) {
            return;
        }
        mHandler.removeCallbacks(stateRunnable);
        // Removing before posting keeps at most one check queued.
        mHandler.postDelayed(stateRunnable, 60);
    }

    public interface StateScrollChangeListener {
        void onScrollState(int state);

        void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public void setStateScrollChangeListener(StateScrollChangeListener stateScrollChangeListener) {
        this.mStateScrollChangeListener = stateScrollChangeListener;
    }

    private Runnable stateRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == mStateScrollChangeListener) {
                return;
            }
            int scrollY = getScrollY();
            // Example: last check saw 300; now 300 gives 0, but now 340 gives 2 and queues another
            // check. Polling goes on until two checks 60 ms apart see the same offset.
            if (scrollY - mLastScrollY == 0) {
                mStateScrollChangeListener.onScrollState(0);
            } else {
                mStateScrollChangeListener.onScrollState(2);
                start();
            }
            mLastScrollY = scrollY;
        }
    };

    /**
     * Final copy of the Runnable, so onAttachedToWindow can restore stateRunnable after detach has
     * set it to null.
     */
    private final Runnable mStateRunnable = stateRunnable;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == mHandler) {
            mHandler = new Handler(getContext().getMainLooper());
        }
        stateRunnable = mStateRunnable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending checks so none run after detach; the null values then stop start() from
        // posting again until the view is attached again.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        stateRunnable = null;
    }
}
