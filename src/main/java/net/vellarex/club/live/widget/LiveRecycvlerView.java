/*
 * A RecyclerView that gives one horizontal band of itself to its children. When a gesture's DOWN
 * lands strictly inside the band set by setInterceptRange, the list does not intercept any event
 * of that gesture. The listener is told when such a gesture starts and ends. A top or bottom of
 * zero turns the band off.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.vellarex.club.live.listener.OnLiveRecyclerViewIntercepteListener;

public class LiveRecycvlerView extends RecyclerView {
    private int mInterceptTop;
    private int mInterceptBottom;
    private OnLiveRecyclerViewIntercepteListener mIntercepteListener;
    private boolean mIsIntercept = false;

    public LiveRecycvlerView(@NonNull Context context) {
        super(context);
    }

    public LiveRecycvlerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRecycvlerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Example with a range of 1500 to 1700: a DOWN at y=1600 leaves the whole gesture to the
        // child, while a DOWN at y=1500 or y=1750 gets normal handling.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (mInterceptTop == 0 || (e.getY() <= mInterceptTop || mInterceptBottom == 0 || e.getY() >= mInterceptBottom)) {

            } else {
                mIsIntercept = true;
                if (mIntercepteListener != null) {
                    mIntercepteListener.onInterceptChange(true);
                }
                return false;
            }
        }

        // UP or CANCEL ends the gesture. The listener gets false and the flag is cleared before
        // the next DOWN.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mIntercepteListener != null && mIsIntercept) {
                mIntercepteListener.onInterceptChange(false);
            }
            boolean isIntercept = mIsIntercept;
            mIsIntercept = false;
            return isIntercept ? false : super.onInterceptTouchEvent(e);
        }

        // Events in the middle of a band gesture are never intercepted. All other events go to the
        // usual RecyclerView logic.
        return mIsIntercept ? false : super.onInterceptTouchEvent(e);
    }


    public void setInterceptRange(int top, int bottom) {
        mInterceptTop = top;
        mInterceptBottom = bottom;
    }

    public LiveRecycvlerView setInterceptListener(OnLiveRecyclerViewIntercepteListener listener) {
        mIntercepteListener = listener;
        return this;
    }
}
