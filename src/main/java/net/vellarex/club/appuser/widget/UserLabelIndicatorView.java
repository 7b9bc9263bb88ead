/*
 * Draws a horizontal step indicator centered in the view: mTotalLength steps, each 13dp wide and
 * 22dp apart, joined by 2dp lines. Steps below mCurrLength show the selected bitmap with a
 * theme-colored line. The step at mCurrLength is a theme-colored ring, later steps are gray rings,
 * and lines from the current step onward are gray. setTotalLength only stores the count, so call
 * it before setCurrIndex, whose invalidate triggers the redraw.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;

/**
 * 描述：用户-标签选择步骤指示符
 */
public class UserLabelIndicatorView extends View {

    private Paint mPaint = new Paint();
    private Paint mCirclePaint = new Paint();
    private int mTotalLength;
    /**
     * Index of the current step. Every lower index is drawn as completed, and a value at or above
     * mTotalLength marks all steps completed.
     */
    private int mCurrLength;

    /**
     * Decoded once, on the first draw with a positive step count, and reused afterwards.
     */
    private Bitmap mBitmap;

    public UserLabelIndicatorView(Context context) {
        this(context, null);
    }

    public UserLabelIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLabelIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or negative steps nothing is drawn and the bitmap is never decoded.
        if (mTotalLength <= 0){
            return;
        }

        if (mBitmap == null){
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_ic_label_select);
        }

        // A 5.5dp radius with the 2dp stroke centered on it gives an outer radius of 6.5dp, so
        // each ring fills the 13dp step; wh is that half width.
        float radius = ResUtils.dpToPx(5.5d), wh = ResUtils.dpToPx(6.5d);
        // each step is 13dp wide, steps are 22dp apart
        float length = ResUtils.dpToPx(mTotalLength * 13 + (mTotalLength - 1) * 22);
        // Example: with 3 steps the row is 3*13 + 2*22 = 83dp, so left is half of getWidth() minus
        // 83dp; top places the 13dp step on the vertical middle.
        float left = (getWidth() - length) / 2,
                top = getHeight() / 2 - wh;
        float lineTop = ResUtils.dpToPx(6) + top;// vertical position of the connecting lines
        mCirclePaint.setStrokeWidth(ResUtils.dpToPx(2));
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeWidth(ResUtils.dpToPx(2));
        for (int i = 0; i < mTotalLength; i++){
            float itemLeft = left + ResUtils.dpToPx(i * 13 + i * 22);// the left of the step
            float lineLeft = ResUtils.dpToPx((i + 1) * 13 + i * 22 - 0.5) + left;// the right of the step
            if (i < mCurrLength){// the step index complate
                mPaint.setColor(ResUtils.getColor(R.color.theme_main));
                // The 23dp line starts half a dp inside step i and ends half a dp past the start
                // of step i+1: for i = 0 it spans 12.5dp to 35.5dp, while step 1 starts at 35dp.
                canvas.drawLine(lineLeft,
                        lineTop,
                        lineLeft + ResUtils.dpToPx(23),
                        lineTop,
                        mPaint);
                canvas.drawBitmap(mBitmap,
                        itemLeft,
                        top,
                        mPaint);
            } else if (i == mCurrLength){// the step index current
                // The last step has no following step, so no trailing line is drawn for it.
                if (i + 1 < mTotalLength) {
                    mPaint.setColor(ResUtils.getColor(R.color.gray_CCCCCC));
                    canvas.drawLine(
                            lineLeft,
                            lineTop,
                            lineLeft + ResUtils.dpToPx(23),
                            lineTop,
                            mPaint);
                }

                mCirclePaint.setColor(ResUtils.getColor(R.color.theme_main));
                mCirclePaint.setStrokeWidth(ResUtils.dpToPx(2));
                // Ring centered at itemLeft + 6.5dp and top + 6.5dp, the middle of the 13dp step.
                canvas.drawCircle(itemLeft + wh,
                        top + wh,
                        radius,
                        mCirclePaint
                );

            } else {// the step index undid
                if (i + 1 < mTotalLength) {

                    mPaint.setColor(ResUtils.getColor(R.color.gray_CCCCCC));
                    canvas.drawLine(
                            lineLeft,
                            lineTop,
                            lineLeft + ResUtils.dpToPx(23),
                            lineTop,
                            mPaint);

                }
                mCirclePaint.setColor(ResUtils.getColor(R.color.gray_CCCCCC));
                mCirclePaint.setStrokeWidth(ResUtils.dpToPx(2));
                canvas.drawCircle(itemLeft + wh,
                        top + wh,
                        radius,
                        mCirclePaint);
            }
        }
    }

    /**
     * Stores the current index and invalidates, so onDraw repaints with the new progress; returns
     * this for chaining.
     */
    public UserLabelIndicatorView setCurrIndex(int currIndex){
        this.mCurrLength = currIndex;
        invalidate();
        return this;
    }

    /**
     * Only stores the count and does not invalidate; the new count appears on the next redraw,
     * such as the one setCurrIndex requests.
     */
    public UserLabelIndicatorView setTotalLength(int totalIndex){
        this.mTotalLength = totalIndex;
        return this;
    }
}
