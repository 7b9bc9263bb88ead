/*
 * Slides its child view mostly off the right edge while a vertical nested scroll is in progress,
 * and puts it back when the scroll stops. It accepts every nested scroll, sets a negative right
 * margin on each pre-scroll step with vertical-only movement, and restores a 16dp right margin
 * once the scroll stops.
 */
package net.vellarex.club.commonwidget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.kd.baseutils.utils.ResUtils;

public class ScrollViewBehavior extends  CoordinatorLayout.Behavior<View>{

    public ScrollViewBehavior() {

    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is declared in a
     * layout XML file.
     */
    public ScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        //返回true之后 才会进行滚动监听
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        //只有纵向滚动时才移动 child
        if (dy != 0 && dx == 0) {
            setLayoutParam(child, true);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        setLayoutParam(child, false);
    }

    /**
     * 设置右侧距离
     * @param child
     * @param isDown
     */
    private void setLayoutParam(View child, boolean isDown ){
        // The cast requires the child to be a direct child of a CoordinatorLayout, or it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int rigtntDistance = (int) ResUtils.dpToPx(16);
        //如果滚动的话，设置右侧距离为负值
        layoutParams.rightMargin = isDown ? (int) -ResUtils.dpToPx(Integer.valueOf(50)) : rigtntDistance;
        // Reassigning the params makes the new margin take effect; this runs on every qualifying
        // pre-scroll event.
        child.setLayoutParams(layoutParams);
    }
}
