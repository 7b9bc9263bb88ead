package net.vellarex.club.news.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab underline of the article and dynamic details pages (comment / like tabs): a short bar,
 * 16dp by 3dp, under the selected title; callers pick the mode, corner radius and color.
 */
public class CustomLinePagerIndicator extends LinePagerIndicator {

    public CustomLinePagerIndicator(Context context) {
        super(context);
        setLineWidth(UIUtil.dip2px(context, 16));
        setLineHeight(UIUtil.dip2px(context, 3));
    }
}
