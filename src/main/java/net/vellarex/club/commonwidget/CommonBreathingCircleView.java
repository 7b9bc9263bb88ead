/*
 * Draws a thin stroked circle centred in the view whose radius swings between half the shorter
 * side and a value 5dp smaller, forever, 500 ms each way. onSizeChanged computes the bounds and
 * starts the animator. Each update stores the new radius and invalidates so onDraw repaints.
 * Detaching cancels the animator, and reattaching restarts it if it is not running.
 */
package net.vellarex.club.commonwidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import net.kd.baseutils.utils.ResUtils;

public class CommonBreathingCircleView extends View {
    private Paint circlePaint;
    private int alpha;
    private int radius;
    private ValueAnimator breathAnimator;
    private ValueAnimator alphaAnimator;
    private int minRadius;
    private int maxRadius;
    /**
     * Milliseconds per leg; with REVERSE mode, one full shrink-and-grow cycle takes twice this.
     */
    private int duration = 500;

    public CommonBreathingCircleView(Context context) {
        this(context, null);
        init();
    }

    public CommonBreathingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(0.6f); // 设置线条宽度
        circlePaint.setStyle(Paint.Style.STROKE); // 设置为描边模式

        circlePaint.setColor(ResUtils.getColor(R.color.red_80F93809));
        // These starting values are replaced as soon as onSizeChanged gives the view real
        // dimensions.
        alpha = 255; // 初始透明度
        radius = 50; // 初始半径
        minRadius = 50; // 最小半径
        maxRadius = 200; // 最大半径

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 100x60 px view gives radius 30, and minRadius is 30 minus 5dp in px. At a
        // density of 2 that is 20, so the circle pulses between 20 and 30.
        radius = Math.min(w, h) / 2;
        minRadius = (int) (radius - ResUtils.dpToPx(5));
        maxRadius = radius;

        // Called on every size change; each call stops the previous animator and starts a new one.
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first size change the animator is null, so nothing starts. The isStarted
        // check avoids restarting an animator that is already running.
        if (breathAnimator != null && !breathAnimator.isStarted()) {
            breathAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathAnimator != null) {
            // Cancelling stops the infinite animator so it no longer updates the radius or
            // invalidates a detached view.
            breathAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is read on every draw, so it follows the current size.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 设置透明度
        circlePaint.setAlpha(alpha);

        // 绘制圆形
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }

    private void startAnimation() {
        // Cancelling the old animator leaves exactly one animator writing radius after repeated
        // size changes.
        if (breathAnimator != null) {
            breathAnimator.cancel();
        }
        // 创建呼吸动画
        breathAnimator = ValueAnimator.ofInt(minRadius, maxRadius);
        breathAnimator.setDuration(duration); // 动画时长
        breathAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        breathAnimator.setRepeatMode(ValueAnimator.REVERSE); // 反向播放
        breathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (int) animation.getAnimatedValue();
                invalidate(); // 重绘视图
            }
        });
        breathAnimator.start();
    }
}
