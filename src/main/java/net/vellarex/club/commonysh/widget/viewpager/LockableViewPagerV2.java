/*
 * A ViewPager that reports it cannot scroll horizontally in either direction.
 */
package net.vellarex.club.commonysh.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPagerV2 extends ViewPager {
    public LockableViewPagerV2(Context context) {
        super(context);
    }

    public LockableViewPagerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for every direction, so any caller of canScrollHorizontally sees no horizontal
     * scroll here.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
