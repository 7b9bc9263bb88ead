/*
 * Keeps a fling from running on after the app bar reaches either end of its travel. Both
 * nested-scroll callbacks first let the standard AppBarLayout.Behavior move the bar, then check
 * the offset it produced, so the end test always sees the position after this step's scroll.
 * Touch-driven scrolls pass through unchanged.
 */
package net.vellarex.club.yscard.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Pre-scroll passes the full requested delta, before the scrolling view has used any of
        // it.
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the part the scrolling view could not consume counts here, so a zero remainder
        // never stops anything.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    // Stops a fling once the app bar is fully expanded or fully collapsed
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if (type != ViewCompat.TYPE_NON_TOUCH) return;
        int curOffset = getTopAndBottomOffset();
        // Offset 0 means fully expanded and minus the total range means fully collapsed; with a
        // 300 px range, a positive dy at offset -300 stops the fling, while the same dy at -150
        // lets it continue.
        if ((dy < 0 && curOffset == 0) || (dy > 0 && curOffset == -child.getTotalScrollRange())) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

}
