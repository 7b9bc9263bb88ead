/*
 * Animator evaluator that moves a point along a cubic Bezier curve from the animation's start
 * value to its end value, pulled toward the two fixed control points. Each call returns a new
 * PointF.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器：起点、终点由动画给出，两个控制点由构造方法给出
 */
public class PLVBezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF controlPoint1;
    private final PointF controlPoint2;

    public PLVBezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // The weights u³, 3u²t, 3ut² and t³ add up to 1, so t = 0 gives the start point and t = 1
        // gives the end point. For example, t = 0.5 gives 0.125·start + 0.375·c1 + 0.375·c2 +
        // 0.125·end.
        float u = 1 - t;
        float x = u * u * u * startValue.x
                + 3 * u * u * t * controlPoint1.x
                + 3 * u * t * t * controlPoint2.x
                + t * t * t * endValue.x;
        float y = u * u * u * startValue.y
                + 3 * u * u * t * controlPoint1.y
                + 3 * u * t * t * controlPoint2.y
                + t * t * t * endValue.y;
        return new PointF(x, y);
    }
}
