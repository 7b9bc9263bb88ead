// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart; a tap selects the nearest value, shows
// the marker there and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mData == null) {
            return;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(set.getLineWidth());
            mLinePaint.setColor(set.getColor());
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xToPx(e.getX()), yToPx(e.getY()));
                } else {
                    path.lineTo(xToPx(e.getX()), yToPx(e.getY()));
                }
            }
            canvas.drawPath(path, mLinePaint);
            // Circles are plain filled dots here, without the hole MPAndroidChart draws in them by
            // default, and value texts are never drawn, though MPAndroidChart draws them by
            // default.
            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getCircleColor());
                float radius = 4 * getResources().getDisplayMetrics().density;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(xToPx(e.getX()), yToPx(e.getY()), radius, mLinePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        prepare();
        Highlight found = null;
        Entry foundEntry = null;
        float best = Float.MAX_VALUE;
        if (mContent.contains(event.getX(), event.getY())) {
            for (int s = 0; s < mData.getDataSets().size(); s++) {
                ILineDataSet set = mData.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = Math.abs(xToPx(e.getX()) - event.getX());
                    float dy = Math.abs(yToPx(e.getY()) - event.getY());
                    float distance = dx * 1000 + dy;
                    if (distance < best) {
                        best = distance;
                        foundEntry = e;
                        found = new Highlight(e.getX(), e.getY(), xToPx(e.getX()), yToPx(e.getY()), s);
                    }
                }
            }
        }
        // A second tap on the value already selected selects it again here, unlike MPAndroidChart,
        // where that tap clears the selection.
        mHighlight = found;
        if (found != null) {
            if (mMarker != null) {
                mMarker.refreshContent(foundEntry, found);
            }
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(foundEntry, found);
            }
        } else if (mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
        invalidate();
        return true;
    }
}
