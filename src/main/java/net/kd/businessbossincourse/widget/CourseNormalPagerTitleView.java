/*
 * Title for the plain tab style; it keeps the parent's color transition and switches between bold
 * and regular type as its page enters or leaves.
 */
package net.kd.businessbossincourse.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CourseNormalPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Threshold for the typeface switch: any enter progress below 0.96 makes the title bold and
     * any leave progress below 0.96 makes it regular.
     */
    private float scrollPercent = 0.96f;

    public CourseNormalPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   //执行了内部颜色变化
        if (enterPercent < scrollPercent) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (leavePercent < scrollPercent) {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
