/*
 * Draws a page indicator as two rounded bars: a background bar sized for every page, whose first
 * segment is wider, and an indicator bar that grows from the same left edge to show the current
 * page plus swipe progress. Colors, page count, start index and first-segment width come from XML
 * attributes. setTotalLength and onMeasure shrink the per-page width when the bar would overflow
 * the view, and setCurrPosition stores scroll state and triggers a redraw.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.kd.baseutils.utils.ResUtils;

public class BannerIndicatorView extends View {
    private int mBackgroundColor, mIndicatorColor;
    private Paint mPaint;
    /**
     * mRadius is raw pixels, while mHeight is 3dp; both bars are drawn from y=0 at this height.
     */
    private float mRadius = 4f, mHeight = ResUtils.dpToPx(3);
    private int mTotalLength, mCurrPosition;
    private float mFirstWidth = ResUtils.dpToPx(13),
            mNormalWidth = ResUtils.dpToPx(10);
    /**
     * Fraction of the swipe from mCurrPosition toward the next page, as passed to setCurrPosition.
     */
    private float mPositionOffset;
    private int mMaxWidth;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView);
        mBackgroundColor = typedArray.getColor(R.styleable.BannerIndicatorView_biv_background_color, ResUtils.getColor(R.color.white_FFFFFF));
        mIndicatorColor = typedArray.getColor(R.styleable.BannerIndicatorView_biv_indicator_color, ResUtils.getColor(R.color.theme_main));
        mTotalLength = typedArray.getInt(R.styleable.BannerIndicatorView_biv_indicator_count, 0);
        mCurrPosition = typedArray.getInt(R.styleable.BannerIndicatorView_biv_indicator_index, 0);
        mFirstWidth = typedArray.getDimension(R.styleable.BannerIndicatorView_biv_first_indicator_width, ResUtils.dpToPx(13));
        typedArray.recycle();
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        mMaxWidth = width;
        // Shrinks the per-page segment so the bar fits, e.g. width 100, count 10, first 13, normal
        // 10 gives 103 > 100, so normal becomes 87/9 ≈ 9.67; it is never widened again.
        if ((mTotalLength != 0) && ((mTotalLength - 1) * mNormalWidth + mFirstWidth) > width) {
            mNormalWidth = (width - mFirstWidth) / (mTotalLength - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mBackgroundColor);
        float firstWidth = mFirstWidth;
        float normalWidth = mNormalWidth;
        float backgroundRectWidth = firstWidth + normalWidth * (mTotalLength - 1);

        /***********计算指示器宽度**************************************************************************************/
        float indicatorRectWidth;
        // On the last page the indicator shrinks from the full bar back to the first segment as
        // the offset rises, e.g. count 3, first 13, normal 10 gives a background of 33 and offset
        // 0.5 gives 23.
        if(mCurrPosition == mTotalLength - 1){
            indicatorRectWidth = firstWidth + (backgroundRectWidth - firstWidth) * (1f - mPositionOffset);
        }else{
            // Covers the first segment plus one normal segment per page passed, e.g. position 1
            // with offset 0.5 gives 13 + 5 + 10 = 28.
            indicatorRectWidth = firstWidth + normalWidth * mPositionOffset + normalWidth * (mCurrPosition == mTotalLength - 1 ? 0 : mCurrPosition);
        }

        /***********绘制圆角矩形背景**************************************************************************************/
        float backgroundLeft = (getWidth() - backgroundRectWidth) / 2;
        // The background is centred horizontally in the view.
        RectF backgroundRect = new RectF(backgroundLeft, 0, backgroundLeft + backgroundRectWidth, mHeight);
        canvas.drawRoundRect(backgroundRect, mRadius, mRadius, mPaint);

        /***********绘制指示器圆角矩形**************************************************************************************/
        mPaint.setColor(mIndicatorColor);
        // The indicator shares the background's left edge, so it fills the bar from the left.
        RectF indicatorRect = new RectF(backgroundLeft, 0, backgroundLeft + indicatorRectWidth, mHeight);
        canvas.drawRoundRect(indicatorRect, mRadius, mRadius, mPaint);
    }

    public BannerIndicatorView setCurrPosition(int position, float positionOffset) {
        mCurrPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
        return this;
    }

    public BannerIndicatorView setTotalLength(int totalLength) {
        mTotalLength = totalLength;
        // Applies only after layout, when getWidth() is nonzero; before that, onMeasure does the
        // same shrink. No redraw is requested here.
        if ((getWidth() != 0) && (mTotalLength != 0) && ((mTotalLength - 1) * mNormalWidth + mFirstWidth) > getWidth()) {
            mNormalWidth = (getWidth() - mFirstWidth) / (mTotalLength - 1);
        }
        return this;
    }
}
