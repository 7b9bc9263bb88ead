/*
 * Draws a MagicIndicator tab indicator made of a full-width thin background strip, a rounded bar
 * under the current tab, and a small triangle centred on that bar. The navigator hands over tab
 * bounds through onPositionDataProvide. Each onPageScrolled call interpolates the bar edges and
 * the triangle centre between the current and next tab, stores them in mLineRect and mAnchorX, and
 * invalidates. onDraw only paints those stored values. With mReverse the triangle points down and
 * the bar hangs from its base; otherwise the triangle points up from the bottom edge.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CustomTriangularPagerIndicator extends View implements IPagerIndicator {
    private Paint mPaint;
    private Paint mPaintBg;
    private Path mPath = new Path();
    private int mLineHeight;
    private int mLineColor;
    private int mLineBgColor;
    private int mTriangleHeight;
    private int mTriangleWidth;
    private int mLineBgHeight;
    private boolean mReverse;
    /**
     * Raises the bar, triangle and background strip above the bottom edge by this many pixels.
     */
    private float mYOffset;
    /**
     * Moves only the background strip down by this many pixels, 1dp by default.
     */
    private float mYOffsetBg;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Triangle centre in pixels; it stays 0 until onPageScrolled runs with position data.
     */
    private float mAnchorX;
    /**
     * Reused bar bounds, filled only in onPageScrolled from getHeight() at that time, so changes
     * to line height, triangle height or offset show only after the next scroll.
     */
    private RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;

    public CustomTriangularPagerIndicator(Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the bar and triangle edges are smoothed.
        this.mPaint = new Paint(1);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mLineHeight = UIUtil.dip2px(context, 3.0D);
        this.mTriangleWidth = UIUtil.dip2px(context, 14.0D);
        this.mTriangleHeight = UIUtil.dip2px(context, 8.0D);
        this.mPaintBg = new Paint(1);
        this.mPaintBg.setStyle(Paint.Style.FILL);
        this.mLineBgHeight = UIUtil.dip2px(context, 1.0D);
        this.mYOffsetBg = (float) UIUtil.dip2px(context, 1.0D);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.mPaint.setColor(this.mLineColor);
        this.mPaintBg.setColor(this.mLineBgColor);

        // The strip always spans the full width, shifted down by mYOffsetBg. In reverse mode its
        // top follows the triangle's base line; otherwise its bottom follows height - mYOffset.
        if (this.mReverse) {
            canvas.drawRect(0.0F, (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight + this.mYOffsetBg, (float) this.getWidth(), (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight + (float) this.mLineBgHeight + this.mYOffsetBg, this.mPaintBg);
        } else {
            canvas.drawRect(0.0F, (float) this.getHeight() - (float) this.mLineBgHeight - this.mYOffset + this.mYOffsetBg, (float) this.getWidth(), (float) this.getHeight() - this.mYOffset + this.mYOffsetBg, this.mPaintBg);
        }

        canvas.drawRoundRect(this.mLineRect, this.mRoundRadius, this.mRoundRadius, this.mPaint);
        this.mPath.reset();
        // mTriangleWidth / 2 is integer division, so an odd width such as 15 gives a half-width of
        // 7 and a drawn base of 14.
        if (this.mReverse) {
            this.mPath.moveTo(this.mAnchorX - this.mTriangleWidth / 2, (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight);
            this.mPath.lineTo(this.mAnchorX, (float) this.getHeight() - this.mYOffset);
            this.mPath.lineTo(this.mAnchorX + this.mTriangleWidth / 2, (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight);
        } else {
            // Upward triangle: its base lies on the line height - mYOffset and its apex is
            // mTriangleHeight above it.
            this.mPath.moveTo(this.mAnchorX - this.mTriangleWidth / 2, (float) this.getHeight() - this.mYOffset);
            this.mPath.lineTo(this.mAnchorX, (float) this.getHeight() - (float) this.mTriangleHeight - this.mYOffset);
            this.mPath.lineTo(this.mAnchorX + this.mTriangleWidth / 2, (float) this.getHeight() - this.mYOffset);
        }

        this.mPath.close();
        canvas.drawPath(this.mPath, this.mPaint);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Null or empty position data means no tabs have been provided yet; the stored geometry is
        // kept and no redraw is requested.
        if (this.mPositionDataList != null && !this.mPositionDataList.isEmpty()) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position + 1);
            // Tab centre: (mRight - mLeft) / 2 is integer division before the cast, e.g. left 0
            // and right 101 give 50.
            float leftX = (float) (current.mLeft + (current.mRight - current.mLeft) / 2);
            float rightX = (float) (next.mLeft + (next.mRight - next.mLeft) / 2);
            // With the linear default, centres 50 and 200 at positionOffset 0.5 give an anchor of
            // 50 + 150 * 0.5 = 125.
            this.mAnchorX = leftX + (rightX - leftX) * this.mStartInterpolator.getInterpolation(positionOffset);
            float leftA = (float) current.mLeft;
            float leftB = (float) next.mLeft;
            float rightA = (float) current.mRight;
            float rightB = (float) next.mRight;
            // The start interpolator drives the left edge and the anchor, and the end interpolator
            // drives only the right edge, so different curves stretch the bar mid-swipe. For
            // example, tabs 0..100 and 100..300 at offset 0.5 give left 50 and right 200 when both
            // are linear.
            this.mLineRect.left = leftA + (leftB - leftA) * this.mStartInterpolator.getInterpolation(positionOffset);
            this.mLineRect.right = rightA + (rightB - rightA) * this.mEndInterpolator.getInterpolation(positionOffset);
            // Reverse mode puts the bar's top on the triangle's base line; otherwise the bar's
            // bottom sits at height - mYOffset.
            if (this.mReverse) {
                this.mLineRect.top = (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight;
                this.mLineRect.bottom = (float) this.getHeight() - this.mYOffset - (float) this.mTriangleHeight + (float) this.mLineHeight;
            } else {
                this.mLineRect.top = (float) this.getHeight() - (float) this.mLineHeight - this.mYOffset;
                this.mLineRect.bottom = (float) this.getHeight() - this.mYOffset;
            }

            this.invalidate();
        }
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPositionDataProvide(List<PositionData> dataList) {
        this.mPositionDataList = dataList;
    }

    public int getLineHeight() {
        return this.mLineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.mLineHeight = lineHeight;
    }

    public int getLineColor() {
        return this.mLineColor;
    }

    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
    }

    public int getTriangleHeight() {
        return this.mTriangleHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        this.mTriangleHeight = triangleHeight;
    }

    public int getTriangleWidth() {
        return this.mTriangleWidth;
    }

    public void setTriangleWidth(int triangleWidth) {
        this.mTriangleWidth = triangleWidth;
    }

    public Interpolator getStartInterpolator() {
        return this.mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.mStartInterpolator = startInterpolator;
        // A null interpolator falls back to linear, so onPageScrolled never dereferences null; the
        // end setter does the same.
        if (this.mStartInterpolator == null) {
            this.mStartInterpolator = new LinearInterpolator();
        }

    }

    public boolean isReverse() {
        return this.mReverse;
    }

    public void setReverse(boolean reverse) {
        this.mReverse = reverse;
    }

    public float getYOffset() {
        return this.mYOffset;
    }

    public void setYOffset(float YOffset) {
        this.mYOffset = YOffset;
    }

    public Interpolator getEndInterpolator() {
        return this.mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.mEndInterpolator = endInterpolator;
        if (this.mEndInterpolator == null) {
            this.mEndInterpolator = new LinearInterpolator();
        }

    }

    public float getRoundRadius() {
        return this.mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.mRoundRadius = roundRadius;
    }

    public int getLineBgColor() {
        return this.mLineBgColor;
    }

    public void setLineBgColor(int lineBgColor) {
        this.mLineBgColor = lineBgColor;
    }
}
