/*
 * Adds uniform spacing between the items of a RecyclerView grid, using one mSpacing value for
 * every side. Each item's column is its adapter position modulo mSpanCount, and includeEdge
 * decides whether the grid's outer border is padded as well.
 */
package net.vellarex.club.commonwidget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    /**
     * spanCount must be positive, because it is the divisor for every offset.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        if (mIncludeEdge) {
            // With 4 columns and spacing 16, left is 16, 12, 8, 4 and right is 4, 8, 12, 16. Each
            // pair of adjacent insets sums to 16, and so do the outer edges.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;

            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // With the same 4 columns and 16, left is 0, 4, 8, 12 and right is 12, 8, 4, 0, so the
            // outer edges get nothing and every gap is 16. Integer division rounds these when the
            // spacing is not a multiple of the span count.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
