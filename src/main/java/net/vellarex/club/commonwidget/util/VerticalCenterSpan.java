/*
 * Draws its text at a fixed pixel size and centres it vertically within the line, so a smaller or
 * larger run sits in the middle of the surrounding text. getSize and draw both work from the same
 * derived paint, so the measured width matches the drawn width.
 */
package net.vellarex.club.commonwidget.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalCenterSpan  extends ReplacementSpan {

    private final float fontSizePx;

    public VerticalCenterSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence sequence = text.subSequence(start, end);
        String str = sequence.toString();
        TextPaint textPaint = getCustomTextPaint(paint);
        // The width is truncated to an int. Since fm is left untouched, the line height comes from
        // the surrounding text.
        return (int) textPaint.measureText(str);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,int start,int end,float x,int top,int y, int bottom, @NonNull Paint paint) {

        CharSequence sequence = text.subSequence(start, end);
        String str = sequence.toString();
        Paint textPaint = getCustomTextPaint(paint);
        // Example: with y=50, ascent=-30, descent=8, top=10 and bottom=60, the text middle is 39
        // and the line middle is 35. The baseline moves to 46, and the glyphs then span 16 to 54
        // around 35. The integer halves may be off by one pixel.
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shift the baseline so the text is centred between top and bottom
        canvas.drawText(str, x,y - ((y+fontMetrics.descent+y+fontMetrics.ascent)/2 - (top + bottom)/2), textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint){
        // Copying the paint leaves the caller's paint unchanged for the rest of the line.
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }

}
