/*
 * Adds spacing around RecyclerView items. It reads the span count, span index and orientation from
 * the layout manager. It then either passes everything to an adapter that implements
 * IDividerItemDecoration, or splits the spacing evenly itself.
 */
package net.kd.baseadapter.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.kd.baseadapter.listener.IDividerItemDecoration;

/**
 * 条目间距：适配器实现IDividerItemDecoration时由适配器决定，否则条目之间留出spacing的间距
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    // 间距(像素)
    private final int spacing;

    public BaseItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Children that are being removed or are not yet bound have no adapter position, so they
        // get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean isVertical = true;
        // Grid is tested before Linear because GridLayoutManager extends LinearLayoutManager; the
        // other order would treat grids as one column.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            spanCount = gridManager.getSpanCount();
            spanIndex = gridManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            isVertical = gridManager.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) manager;
            spanCount = staggeredManager.getSpanCount();
            // The staggered manager assigns spans itself, so the index is read from the child's
            // layout params. Without those params it stays 0.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            isVertical = staggeredManager.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            isVertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        ViewGroup.MarginLayoutParams params = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
        if (parent.getAdapter() instanceof IDividerItemDecoration) {
            ((IDividerItemDecoration) parent.getAdapter()).getItemOffsets(outRect, view, parent, state, position,
                    itemCount, spanCount, spanIndex, isVertical, spacing, params);
            return;
        }
        // 不是第一行(列)的条目在前面留出间距，同一行(列)的条目之间平分间距
        boolean isFirstLine = position < spanCount;
        // Example with spacing 30 and 3 spans: span 0 gets 0 before and 20 after, span 1 gets 10
        // and 10, span 2 gets 20 and 0. Every span gives up 20 pixels, and each neighbouring pair
        // adds up to 30.
        int before = spanIndex * spacing / spanCount;
        int after = spacing - (spanIndex + 1) * spacing / spanCount;
        // The first spanCount positions get no leading gap. Vertical lists put the leading gap on
        // top and the split on left and right; horizontal lists swap the axes.
        if (isVertical) {
            outRect.set(before, isFirstLine ? 0 : spacing, after, 0);
        } else {
            outRect.set(isFirstLine ? 0 : spacing, before, 0, after);
        }
    }
}
