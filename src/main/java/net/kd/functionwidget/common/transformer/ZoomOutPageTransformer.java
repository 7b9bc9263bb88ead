/*
 * Scales and fades ViewPager pages by their offset from the centre: the page at position 0 is
 * drawn at full scale and opacity, and pages one or more page-widths away shrink to the minimum
 * scales and alpha. The limits are static fields, so the chained setters change them for every
 * instance in the process.
 */
package net.kd.functionwidget.common.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

@Deprecated
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float Max_Scale = 1f;
    private static float Min_ScaleX = 1f;
    private static float Min_ScaleY = 0.91f;
    private static float Min_Alpha = 0.5f;

    public ZoomOutPageTransformer setMinScaleX(float scaleX){
        Min_ScaleX = scaleX;
        return this;
    }

    public ZoomOutPageTransformer setMinScaleY(float scaleY){
        Min_ScaleY = scaleY;
        return this;
    }

    public ZoomOutPageTransformer setMinAlpha(float alpha){
        Min_Alpha = alpha;
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(Min_ScaleX);
            page.setScaleY(Min_ScaleY);
            page.setAlpha(Min_Alpha);
        } else if (position <= 1) {
            // Linear blend from the minimum at |position| = 1 to Max_Scale at 0; with Min_ScaleY
            // 0.91 and position 0.5, ScaleY = 0.91 + 0.5 × 0.09 = 0.955 and alpha = 0.5 + 0.5 ×
            // 0.5 = 0.75.
            float ScaleX = Min_ScaleX + (1 - Math.abs(position)) * (Max_Scale - Min_ScaleX);
            float ScaleY = Min_ScaleY + (1 - Math.abs(position)) * (Max_Scale - Min_ScaleY);
            if (position > 0) {
                page.setTranslationX(-ScaleX);
            } else if (position < 0) {
                page.setTranslationX(ScaleX);
            }
            page.setScaleX(ScaleX);
            page.setScaleY(ScaleY);
            page.setAlpha(Min_Alpha + (1 - Min_Alpha) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(Min_ScaleX);
            page.setScaleY(Min_ScaleY);
            page.setAlpha(Min_Alpha);
        }
    }
}
