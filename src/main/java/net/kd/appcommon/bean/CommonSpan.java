/*
 * Builds styled text over a fixed source string. A CommonSpan keeps its source and applies spans
 * by substring, by first or last character, or by explicit range; each path delegates to SpanUtils
 * and returns the span for chaining. Two nested spans draw content centered vertically in the
 * line: one redraws text, optionally at its own size, and one draws an image.
 */
package net.kd.appcommon.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;

import net.kd.baseutils.utils.SpanUtils;

public class CommonSpan extends SpannableString {
    /**
     * The substring and end helpers read this field and cast it to String, so they need a String
     * source.
     */
    protected CharSequence source;
    public CommonSpan(CharSequence source) {
        super(source);
        this.source = source;
    }
    /**
     * Uses only the first argument; with none the span wraps an empty string.
     */
    public static CommonSpan build(CharSequence... src) {
        return new CommonSpan(src.length > 0 ? src[0] : "");
    }
    @Deprecated
    public CommonSpan setSpan(Object span, String sub, String src, int... flag) {
        // Offsets are computed from src rather than from this span's text, so src must match that
        // text.
        int start = src.indexOf(sub);
        return setSpan(span, start, start + sub.length(), flag);
    }
    /**
     * Spans the first occurrence of sub. Example: with source "Hello world" and sub "world", start
     * is 6 and end is 11.
     */
    public CommonSpan setSpanInsert(Object span, String sub, int... flag) {
        int start = ((String) source).indexOf(sub);
        return setSpanRange(span, start, start + sub.length(), flag);
    }
    public CommonSpan setSpanEnd(Object span, int... flag) {
        // Covers only the final character; for "abc" the range is 2 to 3.
        int end = ((String) source).length() - 1;
        return setSpanRange(span, end, end + 1, flag);
    }
    public CommonSpan setSpanStart(Object span, int... flag) {
        // Covers only the first character, range 0 to 1.
        return setSpanRange(span, 0, 1, flag);
    }
    @Deprecated
    public CommonSpan setSpan(Object span, int start, int end, int... flag) {
        return (CommonSpan) SpanUtils.setSpan(this, span, start, end, flag);
    }
    public CommonSpan setSpanRange(Object span, int start, int end, int... flag) {
        return (CommonSpan) SpanUtils.setSpan(this, span, start, end, flag);
    }

    public static class VerticalAlignTextSpan extends ReplacementSpan {
        /**
         * -1 keeps the paint's own text size; any other value is in sp and is scaled by the
         * paint's density.
         */
        private int fontSizeSp = -1;
        public VerticalAlignTextSpan() {}
        public VerticalAlignTextSpan(int fontSizeSp) {
            this.fontSizeSp = fontSizeSp;
        }
        /**
         * Width is measured with the same adjusted paint used in draw, so layout and drawing
         * agree.
         */
        @Override public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            TextPaint _paint = getCustomTextPaint(paint);
            return (int) _paint.measureText(text, start, end);
        }
        @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            TextPaint _paint = getCustomTextPaint(paint);
            Paint.FontMetricsInt fm2 = _paint.getFontMetricsInt();
            // a is the vertical center of the glyphs and b is the center of the line box; shifting
            // the baseline by their difference centers the text. Example: y 40, ascent -20 and
            // descent 6 give a = 33; top 10 and bottom 50 give b = 30, so the baseline becomes 37.
            int a = (y + y + fm2.ascent + fm2.descent) / 2;
            int b = (top + bottom) / 2;
            int yPos = y - (a - b);
            canvas.drawText(text, start, end, x, yPos, _paint);
        }
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Copies the given paint, so changing the size leaves the caller's paint unchanged.
            TextPaint paint = new TextPaint(srcPaint);
            if (fontSizeSp != -1) {
                paint.setTextSize(fontSizeSp * paint.density);
            }
            return paint;
        }
    }

    public static class VerticalAlignImageSpan extends ImageSpan {
        public VerticalAlignImageSpan(Drawable drawable) {
            super(drawable);
        }
        public VerticalAlignImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }
        public VerticalAlignImageSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
        }
        public VerticalAlignImageSpan(Context context, Uri uri) {
            super(context, uri);
        }
        @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Offset that puts the drawable's center on the text's vertical center. It is the
            // midpoint of ascent and descent around baseline y, minus the midpoint of the drawable
            // bounds. Example: y 40, ascent -20, descent 6 and bounds 0 to 20 give 33 - 10 = 23.
            int trandtion = (int) ((fm.ascent + y + y + fm.descent) / 2f - (b.getBounds().bottom + b.getBounds().top) / 2);
            // save and restore bracket the translate, so the offset does not carry into later
            // drawing.
            canvas.save();
            canvas.translate(x, trandtion);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
