/*
 * Builds a pager title that changes colour, scales and bolds. The superclass handles the colour
 * change. onEnter grows the title from mMinScale up to full size, onLeave shrinks it back, and
 * selection sets the typeface to bold or default.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    //最小缩放比例
    private float mMinScale = 0.75f;

    public CustomScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public CustomScaleTransitionPagerTitleView(Context context, float minScale) {
        super(context);
        // Smallest scale a title reaches when fully off the current page; the default is 0.75.
        this.mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变和缩放
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: with a minimum of 0.75 and enterPercent 0.5, the scale is 0.75 + 0.25 × 0.5 =
        // 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变和缩放
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: leavePercent 0.5 with a minimum of 0.75 gives 1 + (−0.25) × 0.5 =
        // 0.875, and 1 gives 0.75.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent)
        ;}
}
