/*
 * Adds spacing around the items of a RecyclerView grid, with separate left, right, top and bottom
 * amounts. getItemOffsets takes each item's column as its adapter position modulo mSpanCount,
 * scales the horizontal insets by column and adds vertical insets by row. includeEdge chooses
 * whether the grid's outer border is padded.
 */
package net.vellarex.club.commonwidget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridCustomSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private final int mSpanCount;
    private final int mLeftSpacing;
    private final int mRightSpacing;
    private final int mTopSpacing;
    private final int mBottomSpacing;
    private final boolean mIncludeEdge;

    /**
     * spanCount must be positive, since every item's offsets divide by it.
     */
    public GridCustomSpacingItemDecoration(int spanCount, int leftSpacing, int rightSpacing, int topSpacing, int bottomSpacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mLeftSpacing = leftSpacing;
        mRightSpacing = rightSpacing;
        mTopSpacing = topSpacing;
        mBottomSpacing = bottomSpacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        if (mIncludeEdge) {
            // With 3 columns and left and right both 30, columns 0, 1 and 2 get left 30, 20, 10
            // and right 10, 20, 30. The outer edges get the full amount and each inner gap totals
            // 30; unequal amounts scale each side on its own.
            outRect.left = mLeftSpacing - column * mLeftSpacing / mSpanCount;
            outRect.right = (column + 1) * mRightSpacing / mSpanCount;

            if (position < mSpanCount) {
                outRect.top = mTopSpacing;
            }
            // Every item gets bottom spacing, and only the first row gets top spacing.
            outRect.bottom = mBottomSpacing;
        } else {
            // Without edges, the same 3 columns and 30 give left 0, 10, 20 and right 20, 10, 0, so
            // the outer edges stay flush and each gap is 30. Top spacing goes only to rows after
            // the first, and no bottom is added.
            outRect.left = column * mLeftSpacing / mSpanCount;
            outRect.right = mRightSpacing - (column + 1) * mRightSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mTopSpacing;
            }
        }
    }
}
