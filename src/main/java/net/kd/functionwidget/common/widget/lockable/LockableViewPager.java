/*
 * ViewPager whose touch paging can be switched off by a flag that both touch handlers check.
 */
package net.kd.functionwidget.common.widget.lockable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可锁定滑动的ViewPager：不可滑动时不响应手势，仍可通过setCurrentItem切换
 */
public class LockableViewPager extends ViewPager {
    private boolean isScrollEnabled = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means the superclass never sees events while locked, so no drag starts
        // and children keep their touches.
        return isScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked leaves the event unconsumed, so it goes back up to the
        // parent.
        return isScrollEnabled && super.onTouchEvent(ev);
    }
}
