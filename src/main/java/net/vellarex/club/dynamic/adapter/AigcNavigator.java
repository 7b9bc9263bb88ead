/*
 * Builds a tab strip whose titles come from the given list and whose colours and indicator mode
 * come from a HomeMagicIndicatorInfo. The adapter set in the constructor captures the titles, info
 * and listener, and the library calls it back to count tabs, build one title view per tab and
 * build a single shared indicator. A tab click is only reported to the listener by index; nothing
 * here switches the page, so the listener has to do it.
 */
package net.vellarex.club.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.dynamic.listener.AigcNavigatorClickListener;

public class AigcNavigator extends CommonNavigator {

    public AigcNavigator(Context context, List<String> titles, HomeMagicIndicatorInfo info, AigcNavigatorClickListener aigcNavigatorClickListener) {
        super(context);

        // The adapter reads titles and info lazily, each time the navigator asks for views, so
        // info must be non-null and the list must not shrink below the count already reported.
        this.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of failing, so getTitleView is never called
                // for it.
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colours as the page scroll
                // moves, so both colours come from info.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(info.titleNormalColor);
                colorTransitionPagerTitleView.setSelectedColor(info.titleSelectedColor);
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != aigcNavigatorClickListener) {
                            // The index is the one captured when the view was built, so it stays
                            // tied to that title's position in the list.
                            aigcNavigatorClickListener.onItemClick(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded bar 3dp tall; the 30dp width only applies when
                // info.indicatorMode selects a fixed line width.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(info.indicatorMode);
                linePagerIndicator.setLineHeight(ResUtils.dpToPx(3));
                linePagerIndicator.setLineWidth(ResUtils.dpToPx(30));
                linePagerIndicator.setRoundRadius(ResUtils.dpToPx(6));
                // Different interpolators for the two ends make the leading end accelerate and the
                // trailing end decelerate, so the bar stretches and then contracts while sliding
                // between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(info.indicatorColor);
                return linePagerIndicator;
            }
        });
    }
}
