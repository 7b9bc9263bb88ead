/*
 * Gallery-style page transformer that scales pages down by their distance from the current page.
 * It also moves each page's pivot toward the centre page.
 */
package net.kd.functionwidget.common.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 画廊效果的切换：当前页为原大小，两侧的页缩小
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float Min_Scale = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        if (position < -1 || position > 1) {
            page.setScaleX(Min_Scale);
            page.setScaleY(Min_Scale);
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            return;
        }
        // Linear scale: position 0 gives 1.0, ±1 gives 0.85 and ±0.5 gives 0.925.
        float scale = Min_Scale + (1 - Math.abs(position)) * (1 - Min_Scale);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The pivot moves toward the centre page. Position -0.5 puts it at 75% of the width and
        // 0.5 at 25%, so side pages shrink toward the current one.
        page.setPivotX(page.getWidth() * (position < 0 ? 1 + position * 0.5f : 0.5f - position * 0.5f));
    }
}
