/*
 * TextView that, just before its first draw after a change, sets its line count to how many text
 * lines fit in its measured height. A flag records that the count is current; overrides of the
 * text size, spacing, line height and layout-params setters and of onSizeChanged clear it, so the
 * next onDraw recomputes. setSingleLine also turns the feature off, and setCalculatedLines
 * switches it on or off. The static helpers give three line-height measures from a Paint's font
 * metrics.
 */
package net.kd.functionwidget.text.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 根据控件高度计算可显示的行数
 */
public class CalculatedLinesTextView extends AppCompatTextView {
    /**
     * True once calculateLines has run for the current size and text settings.
     */
    private boolean calculatedLines = false;
    public boolean useCalculatedLines = true;

    public CalculatedLinesTextView(Context context) {
        super(context);
    }

    public CalculatedLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalculatedLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The flag is set before calculateLines, whose setLines call requests a new layout, so the
        // following draw does not recompute unless a size change or setter clears the flag again.
        if (!calculatedLines && useCalculatedLines) {
            calculatedLines = true;
            calculateLines();
        }
        super.onDraw(canvas);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        System.out.println("--tx---setLayoutParams=");
        calculatedLines = false;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        System.out.println("--tx---setTextSize=");
        calculatedLines = false;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        System.out.println("--tx---setLineSpacing=");
        calculatedLines = false;
    }

    @Override
    public void setLineHeight(int lineHeight) {
        super.setLineHeight(lineHeight);
        System.out.println("--tx---setLineHeight=");
        calculatedLines = false;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        System.out.println("--tx---setSingleLine=");
        // Disables the calculation entirely, so a single-line view is not given a computed count;
        // setCalculatedLines(true) can re-enable it.
        useCalculatedLines = false;
        calculatedLines = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println("--tx---onSizeChanged=");
        calculatedLines = false;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        System.out.println("--tx---setTextSize=");
        calculatedLines = false;
    }

    private void calculateLines() {
        int height = getMeasuredHeight();
        // Uses the top-to-bottom font extent plus leading per line, which is at least as tall as
        // ascent-to-descent, so the count errs low rather than clipping.
        float heightText = getHeightWithFontPadding(getPaint());
        int padding = getPaddingTop() + getPaddingBottom();
        System.out.println("--tx---height1=" + getHeight(getPaint()));
        System.out.println("--tx---height2=" + getHeightFontMetrics(getPaint()));
        System.out.println("--tx---height3=" + getHeightWithFontPadding(getPaint()));
        System.out.println("--tx---height=" + height + "----lineHeight=" + getLineHeight());
        System.out.println("--tx---padding=" + padding);
        // A zero text height would divide by zero; the line count is then left unchanged.
        if (heightText == 0) {
            return;
        }
        // Integer truncation drops a partial line: height 200, padding 20 and text height 50 give
        // 180 / 50 = 3.6, so 3 lines.
        int lines = (int) ((height - padding) / heightText);
        System.out.println("--tx---lines=" + lines);
        setLines(lines);
    }

    /**
     * 是否在绘制前根据高度计算行数
     */
    public void setCalculatedLines(boolean isEnable) {
        // Only changes whether onDraw computes; it does not clear the flag, so re-enabling after
        // an earlier calculation waits for a size or setting change.
        this.useCalculatedLines = isEnable;
    }

    public static float getHeight(Paint paint) {
        Paint.FontMetrics dm = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the positive glyph extent; leading adds the
        // font's recommended extra gap.
        return dm.descent - dm.ascent + dm.leading;
    }

    public static float getHeightFontMetrics(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Fills fm and returns the Paint's recommended line spacing.
        return paint.getFontMetrics(fm);
    }

    public static float getHeightWithFontPadding(Paint paint) {
        Paint.FontMetrics dm = paint.getFontMetrics();
        // top is negative like ascent, so this spans the tallest glyph extents of the font plus
        // leading.
        return dm.bottom - dm.top + dm.leading;
    }
}
