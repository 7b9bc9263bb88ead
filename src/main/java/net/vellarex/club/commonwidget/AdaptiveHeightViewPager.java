/*
 * A ViewPager whose height follows the tallest page attached to it, unless the parent fixes the
 * height exactly. onMeasure measures once so that pages exist, then measures each child with no
 * height limit and takes the largest height. It then measures again with that height as an exact
 * spec.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随内容的ViewPager：高度取各页中最高的一页
 */
public class AdaptiveHeightViewPager extends ViewPager {

    public AdaptiveHeightViewPager(Context context) {
        super(context);
    }

    public AdaptiveHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager adds its pages while it measures, so a first pass gives the pages to measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each page report its natural height. Only pages that are
            // attached as children right now are counted.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // An EXACTLY spec from the parent is kept. A result of 0, as when there are no pages, also
        // keeps the original spec.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // This pass lays the pages out at the chosen height. For example, pages of 200 px and 350
        // px give the pager a height of 350 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
