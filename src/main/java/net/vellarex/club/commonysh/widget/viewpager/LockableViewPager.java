/*
 * A ViewPager that ignores finger paging until setScrollEnabled(true) is called, and whose
 * code-driven page changes always use one stored smooth-scroll setting.
 */
package net.vellarex.club.commonysh.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
    /**
     * False by default, so a new pager ignores swipes.
     */
    private boolean isScroll = false;
    private boolean mSmoothScroll = true;

    public LockableViewPager(Context context) {
        super(context);
        // Replaces the system window insets with the view's own left, top, right and bottom
        // positions and consumes them, so child views do not receive them.
        setOnApplyWindowInsetsListener((v, insets) -> {
            return insets.replaceSystemWindowInsets(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).consumeSystemWindowInsets();
        });
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnApplyWindowInsetsListener((v, insets) -> {
            return insets.replaceSystemWindowInsets(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).consumeSystemWindowInsets();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When locked, it never intercepts, so child views still get their touches.
        return isScroll ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When locked, it returns true, so events that reach the pager are consumed and no page
        // moves.
        return isScroll ? super.onTouchEvent(ev) : true;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mSmoothScroll);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored. Both overloads use mSmoothScroll, which
        // setSmoothScroll sets.
        super.setCurrentItem(item, mSmoothScroll);
    }

    //是否允许左右滑动
    public LockableViewPager setScrollEnabled(boolean isScroll) {
        this.isScroll = isScroll;
        return this;
    }

    public LockableViewPager setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
        return this;
    }
}
