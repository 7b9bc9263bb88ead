/*
 * Slides a coordinator child sideways out of view while content scrolls one way, and back when it
 * scrolls the other. onLayoutChild records the hiding distance, vertical nested scrolls choose
 * slideDown or slideUp, and both share currentState and currentAnimator. A call for the state
 * already reached returns at once; otherwise the running animation is cancelled and a new
 * translationX animation starts. A layout pass must come first, since width stays 0 until then and
 * a hide would move the child nowhere.
 */
package net.vellarex.club.yscard.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class YSCardAssistantBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    protected static final int ENTER_ANIMATION_DURATION = 225;
    protected static final int EXIT_ANIMATION_DURATION = 175;
    private int width = 0;
    /**
     * Starts in the shown state, matching a child at translationX 0, so an early upward scroll
     * does nothing.
     */
    private int currentState = STATE_SCROLLED_UP;
    private int additionalHiddenOffsetX = 0;
    private ViewPropertyAnimator currentAnimator;

    private static final int STATE_SCROLLED_DOWN = 1;
    private static final int STATE_SCROLLED_UP = 2;

    public YSCardAssistantBehavior() {
        super();
    }

    public YSCardAssistantBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Hiding distance: a child measuring 120 px with a 16 px right margin is moved 136 px,
        // plus any additional offset.
        this.width = child.getMeasuredWidth()  + params.rightMargin;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * While hidden, the new offset is applied at once without animation (offset 20 with width 136
     * gives 156); while shown it is only stored for the next slideDown.
     */
    public void setAdditionalHiddenOffsetY(final V child, int offset) {
        this.additionalHiddenOffsetX = offset;
        if (currentState == STATE_SCROLLED_DOWN) {
            child.setTranslationX(width + offset);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Only the vertical amount the target actually consumed decides the direction; zero leaves
        // the child where it is.
        if (dyConsumed > 0) {
            this.slideDown(child);
        } else if (dyConsumed < 0) {
            this.slideUp(child);
        }
    }

    public void slideUp(@NonNull V child) {
        if (currentState == STATE_SCROLLED_UP) return;
        if (currentAnimator != null) {
            // Cancelling first keeps two animators from competing over translationX; the new
            // animation starts from wherever the cancelled one stopped.
            currentAnimator.cancel();
            child.clearAnimation();
        }
        currentState = STATE_SCROLLED_UP;
        animateChildTo(child, 0, ENTER_ANIMATION_DURATION, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    public void slideDown(@NonNull V child) {
        if (currentState == STATE_SCROLLED_DOWN) return;
        if (currentAnimator != null) {
            currentAnimator.cancel();
            child.clearAnimation();
        }
        currentState = STATE_SCROLLED_DOWN;
        animateChildTo(child, width + this.additionalHiddenOffsetX, EXIT_ANIMATION_DURATION, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    private void animateChildTo(@NonNull V child, int targetX, long duration, TimeInterpolator interpolator) {
        currentAnimator = child.animate()
                .translationX(targetX)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared on end, so later slides skip the cancel step when nothing is
                        // running.
                        currentAnimator = null;
                    }
                });
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts only when axes equals the vertical flag alone, so a scroll reporting both axes
        // is refused and gets no further nested-scroll callbacks here.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

}
