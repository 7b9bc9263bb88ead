/*
 * Draws one filled rounded rectangle along the bottom edge of the view, under the selected title.
 * onPageSelected turns the title's left and right edges into the line's rectangle and asks for a
 * redraw, and onDraw only paints that stored rectangle. The setters store values without
 * redrawing, so a change shows from the next selection onward.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;

/**
 * 选中标题下方的圆角线
 */
public class PLVLinePagerIndicator extends View implements IPLVPagerIndicator {
    // 线宽随标题宽度
    public static final int MODE_MATCH_EDGE = 0;
    // 线宽为固定的 lineWidth，居中于标题
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Any value other than MODE_EXACTLY takes the path that follows the title's edges.
     */
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float xOffset;
    private float roundRadius;

    public PLVLinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * 只用第一个颜色
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void onPageSelected(int left, int right) {
        float lineLeft;
        float lineRight;
        if (mode == MODE_EXACTLY) {
            // For a title from 100 to 200 with lineWidth 40, the center is 150 and the line runs
            // from 130 to 170, whatever the title's width.
            float center = (left + right) / 2f;
            lineLeft = center - lineWidth / 2;
            lineRight = center + lineWidth / 2;
        } else {
            // xOffset insets both ends: with a title from 100 to 200 and xOffset 10, the line
            // spans 110 to 190.
            lineLeft = left + xOffset;
            lineRight = right - xOffset;
        }
        // Uses the view height at the moment of the call, so the line sits lineHeight pixels above
        // the bottom as laid out then.
        lineRect.set(lineLeft, getHeight() - lineHeight, lineRight, getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
