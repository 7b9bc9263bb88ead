// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis: its line, grid, labels and range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected int mAxisLineColor = Color.GRAY;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected ValueFormatter mValueFormatter;
    protected float mLabelRotationAngle;

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : new ValueFormatter() {
        };
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    /** Sets the range shown from the data's range: the custom minimum, and a maximum rounded up to the granularity. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax;
        if (max <= min) {
            max = min + (mGranularityEnabled ? mGranularity : 1f);
        }
        // The maximum is rounded up to the granularity and no space is added above or below the
        // data, unlike MPAndroidChart, whose y axis pads the range by ten percent on each side and
        // does not round the maximum.
        if (mGranularityEnabled && mGranularity > 0) {
            max = (float) (Math.ceil(max / mGranularity) * mGranularity);
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values where labels go: evenly spread over the range, on the granularity unless forced. */
    public float[] labelValues() {
        int count = mLabelCount;
        float range = mAxisMaximum - mAxisMinimum;
        float[] values;
        if (mForceLabels) {
            values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = mAxisMinimum + range * i / (count - 1);
            }
            return values;
        }
        // The step is the range split evenly and only raised to the granularity, unlike
        // MPAndroidChart, which rounds the label interval to a round number such as 1, 2 or 5
        // times a power of ten.
        float step = range / (count - 1);
        if (mGranularityEnabled && step < mGranularity) {
            step = mGranularity;
        }
        if (mGranularityEnabled && mGranularity > 0) {
            step = (float) (Math.ceil(step / mGranularity) * mGranularity);
        }
        int n = step <= 0 ? 1 : (int) Math.floor(range / step) + 1;
        values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = mAxisMinimum + step * i;
        }
        return values;
    }
}
