/*
 * Computes item offsets so that grid and staggered-grid columns get equal inner and outer gaps of
 * one spacing. Each cell takes a share of the gap on its left and right according to its span
 * index, a full gap below, and a full gap above only in the first row. Full-span items, items
 * without a position and items whose adapter view type is in the special list get no offset.
 */
package net.kd.appcommon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.kd.baseutils.utils.ResUtils;

/**
 * 网格(含瀑布流)等间距分割线：条目之间及四周的间距都为size(dp)，整行(满跨度)的条目及头部、尾部等特殊视图不加间距
 */
public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {
    //头部、尾部、加载更多、空视图的视图类型
    private static final int[] Special_View_Types = {268435729, 268436275, 268436002, 268436821};
    private final int mSpace;
    private final int mSpanCount;
    private RecyclerView.Adapter<?> mAdapter;

    public CommonDividerItemDecoration(float sizeDp, int spanCount) {
        this.mSpace = (int) ResUtils.dpToPx(sizeDp);
        // A span count of 0 or less becomes one column, which also keeps the divisions below from
        // dividing by zero.
        this.mSpanCount = spanCount <= 0 ? 1 : spanCount;
    }

    /**
     * 根据该适配器的视图类型跳过特殊视图
     */
    public CommonDividerItemDecoration setAdapter(RecyclerView.Adapter<?> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isSpecialView(position)) {
            return;
        }
        // Fallback span index for layout params of neither grid kind.
        int spanIndex = position % mSpanCount;
        boolean isFullSpan = false;
        Object params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
            isFullSpan = ((StaggeredGridLayoutManager.LayoutParams) params).isFullSpan();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
            // In a grid, an item whose span size equals the span count fills its row.
            isFullSpan = ((GridLayoutManager.LayoutParams) params).getSpanSize() == mSpanCount;
        }
        if (isFullSpan) {
            return;
        }
        // Example with 12px spacing and 3 spans. Index 0 gets left 12 and right 4, index 1 gets 8
        // and 8, and index 2 gets 4 and 12. Every column therefore gives up 16px, and each inner
        // and outer gap is 12px.
        outRect.left = mSpace - spanIndex * mSpace / mSpanCount;
        outRect.right = (spanIndex + 1) * mSpace / mSpanCount;
        // Only the first mSpanCount positions get a top gap; each later row is spaced by the
        // bottom offset of the row above.
        outRect.top = position < mSpanCount ? mSpace : 0;
        outRect.bottom = mSpace;
    }

    private boolean isSpecialView(int position) {
        // Without an adapter, or for a position past its item count, nothing is treated as
        // special.
        if (mAdapter == null || position >= mAdapter.getItemCount()) {
            return false;
        }
        int viewType = mAdapter.getItemViewType(position);
        for (int type : Special_View_Types) {
            if (type == viewType) return true;
        }
        return false;
    }
}
