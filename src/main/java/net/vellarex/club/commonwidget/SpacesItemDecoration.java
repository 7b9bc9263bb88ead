/*
 * Draws a colored horizontal line of mLineHeight pixels below each visible RecyclerView child
 * except the last, inset by the left and right margins. The line is painted over the item content.
 */
package net.vellarex.club.commonwidget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mLineHeight = 0;
    private int mLineMarginLeft = 0;
    private int mLineMarginRight = 0;
    private Paint mPaint;

    public SpacesItemDecoration(int color, int lineHeight, int lineMarginLeft, int lineMarginRight) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        this.mLineHeight = lineHeight;
        this.mLineMarginLeft = lineMarginLeft;
        this.mLineMarginRight = lineMarginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        final int itemCount = state.getItemCount();
        // A child whose adapter position lies within the item count gets no offset. Only a
        // position past the last item gets a bottom inset of mLineHeight, so most lines are drawn
        // over the top of the next item rather than into a gap.
        boolean isAdapterItem = parent.getChildAdapterPosition(view) > itemCount - 1 ? false : true;

        if (isAdapterItem) {
            outRect.set(0, 0, 0, 0);
        } else
            outRect.set(0, 0, 0, mLineHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        //(child是item.布局)
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mLineHeight;
            final int left = child.getLeft() + mLineMarginLeft;
            // The right edge comes from the child's width and right padding, e.g. width 1080,
            // padding 0 and margin 16 give 1064.
            final int right = child.getWidth() - child.getPaddingRight() - mLineMarginRight;
            //绘制矩形
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
