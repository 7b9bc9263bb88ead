// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart on x and y axes: it works out the ranges and
// draws the axes, labels and grid around the content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public abstract class BarLineChartBase<T extends LineData> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final RectF mContent = new RectF();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Dragging and scaling are only stored here and nothing reads them, so the chart never pans or
     * zooms, unlike MPAndroidChart, where both work by touch when enabled.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    protected float xToPx(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (range == 0 ? 0.5f : (x - mXAxis.getAxisMinimum()) / range) * mContent.width();
    }

    protected float yToPx(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mContent.bottom - (range == 0 ? 0.5f : (y - mAxisLeft.getAxisMinimum()) / range) * mContent.height();
    }

    /** Works out the axis ranges from the data and the content area inside the labels. */
    protected void prepare() {
        float[] bounds = mData != null ? mData.getBounds() : null;
        if (bounds == null) {
            bounds = new float[]{0, 0, 0, 0};
        }
        mXAxis.calculate(bounds[0], bounds[1]);
        mAxisLeft.calculate(bounds[2], bounds[3]);
        // The right axis gets a range but is never drawn in this stub, unlike MPAndroidChart,
        // which also draws an enabled right axis, and it is enabled by default.
        mAxisRight.calculate(bounds[2], bounds[3]);
        float pad = 8 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + pad;
        if (mAxisLeft.isEnabled()) {
            mAxisPaint.setTextSize(mAxisLeft.getTextSize());
            left += mAxisPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.getAxisMaximum())) + pad;
        }
        float bottom = getHeight() - getPaddingBottom() - pad;
        if (mXAxis.isEnabled()) {
            mAxisPaint.setTextSize(mXAxis.getTextSize());
            bottom -= mAxisPaint.getTextSize() * (mXAxis.getLabelRotationAngle() != 0 ? 2.5f : 1f) + pad;
        }
        mContent.set(left, getPaddingTop() + pad, getWidth() - getPaddingRight() - pad, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        mAxisPaint.setStyle(Paint.Style.FILL);
        if (mAxisLeft.isEnabled()) {
            mAxisPaint.setTextSize(mAxisLeft.getTextSize());
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : mAxisLeft.labelValues()) {
                float y = yToPx(v);
                mAxisPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(v),
                        mContent.left - 4, y + mAxisPaint.getTextSize() / 3, mAxisPaint);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
                    canvas.drawLine(mContent.left, y, mContent.right, y, mAxisPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mAxisPaint);
            }
        }
        // X labels are always drawn below the content area here, whatever getPosition() says,
        // unlike MPAndroidChart, which places them by the axis position (TOP by default).
        if (mXAxis.isEnabled()) {
            mAxisPaint.setTextSize(mXAxis.getTextSize());
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : mXAxis.labelValues()) {
                float x = xToPx(v);
                mAxisPaint.setColor(mXAxis.getTextColor());
                float y = mContent.bottom + mAxisPaint.getTextSize() * 1.2f;
                int save = canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), x, y, mAxisPaint);
                canvas.restoreToCount(save);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mXAxis.getAxisLineColor());
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mAxisPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mAxisPaint);
            }
        }
        drawData(canvas);
        if (mHighlight != null && mMarker != null && mData != null) {
            mMarker.draw(canvas, mHighlight.getXPx(), mHighlight.getYPx());
        }
    }

    protected abstract void drawData(Canvas canvas);
}
