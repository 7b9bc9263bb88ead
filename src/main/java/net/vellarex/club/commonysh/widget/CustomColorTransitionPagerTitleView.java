/*
 * Adds a bold selected state to the library's colour-changing pager title: the selected tab turns
 * bold and a deselected tab returns to the default typeface.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public CustomColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The typeface is set after the superclass call, so the colour change still applies.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
