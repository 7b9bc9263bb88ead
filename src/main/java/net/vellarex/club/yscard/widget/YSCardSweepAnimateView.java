/*
 * Draws an image with its corners clipped to a rounded rectangle and moves a sweep drawable across
 * it in 40-pixel steps. Each draw removes and re-posts mRefresh on the view's handler. Each run of
 * mRefresh shifts positionX and the drawable's bounds, so the sweep advances as long as drawing
 * continues. The clip rectangle uses the size recorded in onMeasure.
 */
package net.vellarex.club.yscard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.yscard.R;

/**
 * 扫光
 */
public class YSCardSweepAnimateView extends AppCompatImageView {
    public YSCardSweepAnimateView(Context context) {
        super(context);
    }

    public YSCardSweepAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor, the one used for XML inflation, loads and positions
        // the sweep drawable in advance; the other constructors leave that to draw.
        if (drawable_2 == null)
            drawable_2 = ResUtils.getDrawable(R.drawable.yscard_ic_sweep);

        // The drawable is 150 dp wide starting at positionX, and it spans from 50 dp above the top
        // down to 350 dp.
        drawable_2.setBounds(positionX, -(int) ResUtils.dpToPx(50) , positionX + (int) ResUtils.dpToPx(150) , (int) ResUtils.dpToPx(350));
        setImageDrawable(drawable_2);
    }

    public YSCardSweepAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A positive radius rounds all four corners equally. At 0, the four per-corner radii below are
     * used instead.
     */
    private float radius = 0;
    private float leftTopRadius = ResUtils.dpToPx(14);
    private float rightTopRadius = ResUtils.dpToPx(64);
    private float leftBottomRadius = ResUtils.dpToPx(14);
    private float rightBottomRadius = ResUtils.dpToPx(12);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private int mWidth, mHeight;
    private Drawable drawable_2;
    // 记录扫光位置，动画控制
    private int positionX = - 2000;
    private Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) return;

            // Starting from -2000, 100 steps of 40 reach exactly 2000, and the next run wraps back
            // to -2000.
            if (positionX >= 2000)
                positionX = - 2000;
            else
                positionX += 40;

            drawable_2.setBounds(positionX, -(int) ResUtils.dpToPx(50) , positionX + (int) ResUtils.dpToPx(150) , (int) ResUtils.dpToPx(350));
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is kept for the clip rectangle in draw.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        setMeasuredDimension(mWidth , mHeight);
    }

    @SuppressLint("WrongCall")
    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0 && leftTopRadius <= 0 && leftBottomRadius <= 0 && rightTopRadius <= 0 && rightBottomRadius <= 0)
            super.draw(canvas);

        if (drawable_2 == null)
            drawable_2 = ResUtils.getDrawable(R.drawable.yscard_ic_sweep);

        getHandler().removeCallbacks(mRefresh);
        // removeCallbacks keeps at most one refresh pending. The next step waits 1000 ms while the
        // sweep sits at 2000, and 5 ms otherwise.
        getHandler().postDelayed(mRefresh, positionX == 2000 ? 1000 : 5);
        canvas.save();
        // 切圆角：使用路径裁剪
        Path path = new Path();

        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        // Path.Direction.CCW 是用来指定 Path 绘制的方向，一般用在对文字的绘制上，可以用来实现路径文字.
        if (radius > 0)
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
        else
            path.addRoundRect(rectF, new float[]{ leftTopRadius, leftTopRadius,  rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius,  leftBottomRadius, leftBottomRadius}, Path.Direction.CCW);

        // Turns on anti-aliasing and bitmap filtering, then confines everything super.draw paints
        // below to the rounded path.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.clipPath(path);

        super.draw(canvas);
    }
}
