/*
 * RecyclerView item decoration that reserves a gap after every item except the last and paints
 * that gap as a solid bar. getItemOffsets and onDraw use the same isLast test and orientation
 * switch, so the reserved space and the drawn bar match in size and side.
 */
package net.kd.functionwidget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation为 LinearLayoutManager.HORIZONTAL 时在条目下方画横线(用于竖直列表)，
 * 为 VERTICAL 时在条目右侧画竖线(用于水平列表)；最后一个条目后不画
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Only compared with LinearLayoutManager.HORIZONTAL; any other value gives vertical bars on
     * the right.
     */
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param dividerSize  分割线的粗细(px)
     * @param dividerColor 分割线的颜色值
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Compares the adapter position with the last index. Without an adapter nothing counts as
     * last, and a one-item adapter makes its only item last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The last item gets no gap, so nothing is drawn after the end of the list.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The bar starts below the child's bottom margin and spans the parent's width
                // inside its horizontal padding. For example, bottom 200, margin 10 and size 2
                // fill pixel rows 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The vertical bar starts just right of the child's right margin and spans the
                // parent's height inside its vertical padding.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
