/*
 * An ImageSpan that overrides only draw, placing its drawable on the midpoint of the text's
 * ascent-to-descent box instead of on the baseline.
 */
package net.vellarex.club.commonysh.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 说明:与文字垂直居中对齐的图片
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // The midpoint of (y+ascent) and (y+descent) minus half the bounds' bottom gives the top,
        // which assumes the bounds start at 0; for example, y=100, ascent=-40 and descent=10 give
        // a midpoint of 85, so a 30-pixel drawable gets transY=70 and spans 70 to 100.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //计算y方向的位移
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
        // Saving and restoring the canvas keeps the translation from shifting whatever is drawn
        // after this span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
