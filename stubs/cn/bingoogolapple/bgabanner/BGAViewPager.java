// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): the ViewPager inside a banner; paging by touch can be turned off.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BGAViewPager extends ViewPager {

    private boolean allowUserScrollable = true;

    public BGAViewPager(Context context) {
        super(context);
    }

    public BGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowUserScrollable && super.onTouchEvent(ev);
    }

    /** A pager that is not shown (its banner hidden) takes no drag, so it leaves a drag across it to an outer pager. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return isShown() && super.canScrollHorizontally(direction);
    }
}
