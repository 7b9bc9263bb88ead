/*
 * ImageSpan that centres its drawable on the middle of the text. getSize stretches the line
 * metrics to fit the drawable around that middle, and draw translates to the same middle before
 * painting.
 */
package net.kd.functionwidget.common.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中的图片Span
 */
public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            // Middle of the font box relative to the baseline. For example, ascent -20 and descent
            // 5 give height 25 and, with integer division, center -8.
            int center = fontFm.ascent + fontHeight / 2;
            // Line metrics become the drawable height centred on that middle, so a drawable taller
            // than the text enlarges the line.
            fm.ascent = center - rect.height() / 2;
            fm.top = fm.ascent;
            fm.descent = center + rect.height() / 2;
            fm.bottom = fm.descent;
        }
        // The drawable's right bound is returned as the span width; it equals the width only when
        // the bounds start at x 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline plus the average of descent and ascent is the text middle, and subtracting half
        // the drawable height gives its top. With y 100, ascent -20, descent 5 and height 30: 100
        // - 7 - 15 = 78.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
