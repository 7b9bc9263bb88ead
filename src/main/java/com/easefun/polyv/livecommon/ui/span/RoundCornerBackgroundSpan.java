/*
 * Span that draws its characters over a rounded rectangle in a fixed color, padded on each side by
 * the corner radius.
 */
package com.easefun.polyv.livecommon.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色的文字
 */
public class RoundCornerBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final float radius;

    public RoundCornerBackgroundSpan(int backgroundColor, float radius) {
        this.backgroundColor = backgroundColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the measured text plus one radius on each side, rounded. For example, 40.3 px
        // of text with radius 6 gives 52.
        return Math.round(paint.measureText(text, start, end) + radius * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its color is saved before the fill and
        // restored before drawing the text. The rectangle spans top to bottom, and the text starts
        // one radius in.
        int textColor = paint.getColor();
        paint.setColor(backgroundColor);
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + radius * 2, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
    }
}
