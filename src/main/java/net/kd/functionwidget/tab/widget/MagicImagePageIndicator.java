/*
 * Draws a bitmap instead of a solid line as the tab indicator, scaled to the line width and height
 * and placed at the rectangle the parent computes for the line. setDrawableRes must run first: it
 * decodes the image and borrows the parent's private line rectangle through reflection. Until both
 * exist, drawing falls back to the parent.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicImagePageIndicator extends LinePagerIndicator {

    private Bitmap mBitmap;
    /**
     * Field.get hands back the parent's own RectF object rather than a snapshot of it.
     */
    private RectF mParentLineRect;

    public MagicImagePageIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the parent's line rectangle or a decoded bitmap, falls back to the plain line
        // drawing, which also covers a failed reflection lookup.
        if (mParentLineRect == null || mBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // The scaled result is stored back, so later frames with an unchanged line size reuse it;
        // float sizes are truncated, e.g. 30.8 px becomes 30.
        mBitmap = recountBitmap(mBitmap, (int) getLineWidth(), (int) getLineHeight());
        canvas.drawBitmap(mBitmap, mParentLineRect.left, mParentLineRect.top, getPaint());
    }

    public void setDrawableRes(int res) {
        mBitmap = BitmapFactory.decodeResource(getResources(), res);
        try {
            Class superClass = LinePagerIndicator.class;
            Field mLineRectField = superClass.getDeclaredField("mLineRect");
            mLineRectField.setAccessible(true);
            mParentLineRect = (RectF) mLineRectField.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap recountBitmap(Bitmap resize, int width, int height) {
        if (resize.getWidth() == width && resize.getHeight() == height) {
            return resize;
        }
        // Example: a 60 by 12 bitmap drawn for a 30 by 3 line gives scales of 0.5 and 0.25.
        float widthScale = width / (float) resize.getWidth();
        float heightScale = height / (float) resize.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        Bitmap resizeBmp = Bitmap.createBitmap(resize, 0, 0, resize.getWidth(), resize.getHeight(), matrix, true);
        return resizeBmp;
    }
}
