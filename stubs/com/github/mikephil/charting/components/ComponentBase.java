// Stand-in for MPAndroidChart (com.github.mikephil.charting): what every chart part has (text size in dp).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().density;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float sizeDp) {
        mTextSize = Math.max(6f, Math.min(24f, sizeDp)) * Resources.getSystem().getDisplayMetrics().density;
    }
}
