/*
 * Tracks the vertical offset of an AppBarLayout inside a CoordinatorLayout, turns it into scroll
 * state for a listener, and hands touches on a collapsing Toolbar to a sibling view.
 * setCoordinatorLayout walks direct children from the CoordinatorLayout to the first AppBarLayout,
 * then to its first CollapsingToolbarLayout, then to that layout's Toolbar and its first
 * non-Toolbar child. It can register onOffsetChanged as the offset listener, then installs the
 * Toolbar touch listener. Both share the stored verticalOffset. fixAppBarLayout works on its own
 * and makes the AppBarLayout behavior allow dragging.
 */
package net.kd.functionwidget.coordinator.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.kd.baseutils.utils.ResUtils;

public class CoordinatorHelper {

    public interface OnListener {
        /**
         * lastVerticalOffset is the offset from the previous call, and alpha runs from 0 to 255.
         */
        void onOffsetChanged(int verticalOffset, int lastVerticalOffset, boolean isScrollDown, boolean isScrolling, boolean isFullCollapsing, float alpha, boolean isScrollOverNavBar);
    }

    // 竖直方向滚动偏移量
    protected int verticalOffset;
    // 是否正在滚动中
    protected boolean isScrolling;
    // 是否完成了fixed完全折叠
    protected boolean isFullCollapsing;
    // 当前透明度
    protected float alpha;
    protected OnListener listener;
    protected boolean isScrollDown;
    // 滚动是否超过了导航栏的高度
    protected boolean isScrollOverNavBar;
    // 导航栏高，默认使用 46dp + 状态栏
    protected float navBarHeight = ResUtils.dpToPx(46) + ResUtils.getStatusBarHeight();

    public void setNavBarHeight(float navBarHeight) {
        this.navBarHeight = navBarHeight;
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Every flag compares the new offset with the stored one, so the field must only be
     * overwritten after the listener call.
     */
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        /*
         * verticalOffset始终 <= 0
         */
        isScrolling = verticalOffset != this.verticalOffset;
        isFullCollapsing = Math.abs(verticalOffset) >= layout.getTotalScrollRange();
        isScrollOverNavBar = Math.abs(verticalOffset) >= navBarHeight;
        // Integer magnitude times 255, divided by a float height. With a height of 200px, offset
        // -100 gives 127.5, and offset -300 gives 382.5, which the next line clamps to 255.
        alpha = Math.abs(verticalOffset) * 255 / navBarHeight;
        alpha = alpha > 255 ? 255 : alpha;
        // True when the magnitude grows, i.e. the bar collapses further.
        isScrollDown = Math.abs(verticalOffset) > Math.abs(this.verticalOffset);
        if (null != listener) {
            listener.onOffsetChanged(verticalOffset, this.verticalOffset, isScrollDown, isScrolling, isFullCollapsing, alpha, isScrollOverNavBar);
        }
        // Stored last so the listener gets the old value as lastVerticalOffset; the Toolbar touch
        // listener reads this value too.
        this.verticalOffset = verticalOffset;
    }

    /**
     * 设置CoordinatorLayout，主要是处理AppBarLayout滚动事件，不使toolbar消费touch事件
     *
     * @param layout          CoordinatorLayout
     * @param isSetAutoScroll 是否监听AppBarLayout的偏移变化
     */
    public void setCoordinatorLayout(CoordinatorLayout layout, boolean isSetAutoScroll) {
        AppBarLayout appBarLayout = findAppBarLayout(layout);
        if (null == appBarLayout) {
            return;
        }
        CollapsingToolbarLayout collapsingLayout = findCollapsingToolbarLayout(appBarLayout);
        if (null == collapsingLayout) {
            return;
        }
        // Without this, verticalOffset only changes if the caller feeds onOffsetChanged itself,
        // and the touch shift stays at its last stored value.
        if (isSetAutoScroll) {
            appBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);
        }
        // The offset listener is added before this lookup, so it stays registered even when no
        // Toolbar or sibling is found.
        Toolbar toolbar = findToolbar(collapsingLayout);
        if (null == toolbar) {
            return;
        }
        View sisterOfToolbar = findSisterView(collapsingLayout);
        if (null == sisterOfToolbar) {
            return;
        }
        toolbar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /*
                 * 重定位event坐标，把AppBarLayout的偏移距离加到event.y上，传递给sisterOfToolbar处理。
                 */
                event.setLocation(event.getX(), event.getY() + Math.abs(verticalOffset));
                // A ViewGroup gets dispatchTouchEvent so its children can receive the event, while
                // a plain view handles it directly. The result tells the Toolbar whether the event
                // was consumed.
                return sisterOfToolbar instanceof ViewGroup ?
                        sisterOfToolbar.dispatchTouchEvent(event) : sisterOfToolbar.onTouchEvent(event);
            }
        });
    }

    /**
     * post defers the work until the view is attached and laid out. The cast requires the layout
     * params behavior to be an AppBarLayout.Behavior.
     */
    public static void fixAppBarLayout(AppBarLayout layout) {
        layout.post(() -> {
            ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)
                    layout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        });
    }

    /**
     * Scans only direct children and returns the first match, or null when there is none; the next
     * two finders work the same way.
     */
    private AppBarLayout findAppBarLayout(ViewGroup layout) {
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = layout.getChildAt(i);
            if (v instanceof AppBarLayout) {
                return (AppBarLayout) v;
            }
        }
        return null;
    }

    private CollapsingToolbarLayout findCollapsingToolbarLayout(ViewGroup appBarLayout) {
        final int childCount = appBarLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = appBarLayout.getChildAt(i);
            if (v instanceof CollapsingToolbarLayout) {
                return (CollapsingToolbarLayout) v;
            }
        }
        return null;
    }

    private Toolbar findToolbar(ViewGroup collapsingLayout) {
        final int childCount = collapsingLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = collapsingLayout.getChildAt(i);
            if (v instanceof Toolbar) {
                return (Toolbar) v;
            }
        }
        return null;
    }

    private View findSisterView(ViewGroup collapsingLayout) {
        final int childCount = collapsingLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = collapsingLayout.getChildAt(i);
            // Any child type counts here, so the sister is simply the first child in order that is
            // not a Toolbar.
            if (!(v instanceof Toolbar)) {
                return v;
            }
        }
        return null;
    }

}
