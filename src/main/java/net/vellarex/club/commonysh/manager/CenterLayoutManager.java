/*
 * A linear layout manager whose smooth scrolls end with the target item centred. Each scroll
 * request builds a new scroller, sets its target position and hands it to the layout manager to
 * run.
 */
package net.vellarex.club.commonysh.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时把目标项滚到列表中间的LinearLayoutManager（标签条选中居中）
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 从lastPosition（之前居中的项）滚到position并居中；滚动的距离由滚动器按实际位置算出
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int lastPosition, int position) {
        // A negative position returns at once, and no scroll is started.
        if (position < 0) {
            return;
        }
        smoothScrollToPosition(recyclerView, state, position);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box centre minus the view centre: a box from 0 to 1000 and a view from
            // 100 to 300 give 500 - 200 = 300 pixels.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time in milliseconds per pixel works out to 100 ms per inch, so at 480 dpi each
            // pixel takes about 0.21 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
