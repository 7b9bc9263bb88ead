/*
 * Draws a span's text centered inside a stroked, rounded outline in one color. getSize measures
 * the text at 13sp, adds the right margin and stores the width in mSize. draw later reads mSize
 * both to center the text and to size the outline, so it relies on getSize having run first. draw
 * moves the canvas to the span's x only while drawing the text, then restores it. It strokes the
 * outline in unshifted coordinates, which is why drawTagRect adds x itself.
 */
package com.zzhoujay.richtext.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import net.kd.baseutils.utils.ResUtils;

public class RadiusBackgroundSpan extends ReplacementSpan {
  private int mColor;
  private int mTextSizePx;
  private int mRadiusPx;
  private int mRightMarginPx;

  private int mSize;

  public RadiusBackgroundSpan(int mColor,  int mTextSizePx, int mRadiusPx, int mRightMarginPx) {
    this.mColor = mColor;
    this.mTextSizePx = mTextSizePx;
    this.mRadiusPx = mRadiusPx;
    this.mRightMarginPx = mRightMarginPx;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    paint.setTextSize( (int)ResUtils.spToPx(13));
    // The right margin is part of the reported width but is kept outside the outline and out of
    // the text centering.
    mSize = (int) paint.measureText(text, start, end) + mRightMarginPx;
    return mSize;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    canvas.save();
    canvas.translate(x, 0);
    drawTagText(canvas, text, start, end, y, paint);
    canvas.restore();
    // The rectangle is drawn after the text, with the paint's text size and center alignment left
    // from drawTagText; the rectangle's font metrics therefore come from mTextSizePx.
    drawTagRect(canvas, x, y, paint);
  }

  private void drawTagRect(Canvas canvas, float x, int y, Paint paint) {
    paint.setColor(mColor);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(3);
    Paint.FontMetricsInt fm=paint.getFontMetricsInt();
    float strokeWidth = paint.getStrokeWidth();
    // Vertically centers the text box on y. For example, with y=40, ascent=-30 and descent=8:
    // (40-8+30)/2+8 = 39, so the box spans 39-30=9 to 39+8=47.
    int baseline = (y - fm.descent - fm.ascent)/2 + fm.descent;
    // Both edges are shifted right by the stroke width plus half a pixel. The right edge stops
    // mRightMarginPx short of mSize, so the margin stays outside the outline.
    RectF rectF = new RectF(x + strokeWidth + 0.5f, baseline + fm.ascent, x + mSize + strokeWidth + 0.5f - mRightMarginPx, baseline + fm.descent);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawRoundRect(rectF, mRadiusPx, mRadiusPx, paint);
  }

  private void drawTagText(Canvas canvas,
                           CharSequence text,
                           int start,
                           int end,
                           int y,
                           Paint paint) {
    paint.setTextSize(mTextSizePx);
    paint.setColor(mColor);
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    // Center alignment makes this the horizontal midpoint of the box, measured from the span's x,
    // to which draw() translates the canvas.
    int x = (mSize - mRightMarginPx)/2;
    int baseline = (y - fm.descent - fm.ascent)/2 + fm.descent;
    canvas.drawText(text.subSequence(start, end).toString(), x, baseline, paint);
  }
}
