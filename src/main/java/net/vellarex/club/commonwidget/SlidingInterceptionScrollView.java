/*
 * A NestedScrollView that asks its parent not to intercept once a finger moves inside it. This
 * keeps an enclosing scrolling container from taking over drags that start here.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SlidingInterceptionScrollView extends NestedScrollView {
    public SlidingInterceptionScrollView(Context context) {
        super(context);
    }

    public SlidingInterceptionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingInterceptionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        super.onInterceptTouchEvent(motionEvent);
        // Only ACTION_MOVE triggers the request; a touch that never moves leaves the parent free
        // to intercept.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            //请求parent不要拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
