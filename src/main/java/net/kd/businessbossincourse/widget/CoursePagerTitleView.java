/*
 * Tab title that keeps the parent's color transition and also scales between mMinScale and full
 * size as its page enters or leaves. It switches typeface at the same threshold as the plain
 * title.
 */
package net.kd.businessbossincourse.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CoursePagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * 设置最小比例
     */
    float mMinScale = 0.8f;

    /**
     * Any enter or leave progress below 0.96 sets bold or regular type respectively.
     */
    private float scrollPercent = 0.96f;

    public CoursePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   //执行了内部颜色变化
        // Scale grows linearly from mMinScale at 0 to 1.0 at 1; with the default 0.8, an
        // enterPercent of 0.5 gives 0.9.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        if (enterPercent < scrollPercent) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: a leavePercent of 0 gives 1.0 and 1 gives mMinScale, so 0.5 gives 0.9
        // with the default.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        if (leavePercent < scrollPercent) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * A value of 1.0 turns scaling off.
     */
    public void setMinScale( float mMinScale ) {
        this.mMinScale = mMinScale;
    }
}
