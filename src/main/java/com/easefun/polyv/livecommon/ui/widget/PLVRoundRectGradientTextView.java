/*
 * Text view whose background is one GradientDrawable it owns, so color and corner updates change
 * that drawable in place and then redraw. Only the one-argument constructor is declared.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角背景的文字标签
 */
public class PLVRoundRectGradientTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public PLVRoundRectGradientTextView(Context context) {
        super(context);
        setBackground(background);
    }

    public void updateBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /**
     * 四个角的圆角半径（像素）：左上、右上、右下、左下
     */
    public void updateRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // setCornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is repeated to make circular corners.
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }
}
