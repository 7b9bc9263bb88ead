package net.kd.libraryviewpagertransformers.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认垂直切换
 */
public class DefaultVerticalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        // Position is the page's offset from the settled spot in page widths: 0 is centred, -1 is
        // one page to the left and 1 is one page to the right.
        int width = view.getWidth();
        int height = view.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            //修改默认动画实现垂直效果
            view.setAlpha(1);
            // Counteract the default slide transition
            view.setTranslationX(width * -position);
            //set Y position to swipe in from top
            float yPosition = position * height;
            // Cancelling the X slide and moving Y by position times height makes the pages stack
            // vertically. At position 0.5 with a height of 800, the page sits 400 pixels down.
            view.setTranslationY(yPosition);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
