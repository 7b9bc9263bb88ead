/*
 * Sets up a MagicIndicator tab bar for a ViewPager. The four-argument constructor picks one of two
 * adapters from the indicator info's titleViewType: 2 selects scaling titles and any other value
 * selects colour-transition titles. Both adapters create one 17sp title per string in the list and
 * move the pager to that title's index when it is tapped. Both also draw a rounded line indicator,
 * 24dp wide and 2dp tall, in colours taken from the indicator info. The title whose index equals
 * mPosition is drawn bold when its view is created.
 */
package net.vellarex.club.topic.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TopicCommonNavigator extends CommonNavigator {
    /**
     * Index of the title drawn in bold when each title view is built; it is only read in this
     * class, so it keeps its int default of 0.
     */
    private int mPosition;

    /**
     * Leaves the adapter unset, unlike the four-argument constructor.
     */
    public TopicCommonNavigator(Context context) {
        super(context);
    }

    /**
     * indicatorInfo must not be null, because its titleViewType is read straight away.
     */
    public TopicCommonNavigator(Context context, ViewPager viewPager, List<String> titles, MagicIndicatorInfo indicatorInfo) {
        super(context);
        // A titleViewType of 2 picks scaling titles; every other value, including 0, falls to
        // colour-transition titles.
        if (indicatorInfo.titleViewType == 2) {
            setScaleNavigatorAdapter(context, viewPager, titles, indicatorInfo);
        } else {
            setNormalNavigatorAdapter(context, viewPager, titles, indicatorInfo);
        }
    }

    private void setScaleNavigatorAdapter(Context context, final ViewPager viewPager, final List<String> titles, final MagicIndicatorInfo indicatorInfo) {
        setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null title list yields a count of zero instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MagicPagerTitleView magicPagerTitleView = new MagicPagerTitleView(context);
                // The 0.7 minimum scale applied to the 17sp text set below works out to about
                // 11.9sp.
                magicPagerTitleView.setMinScale(0.7f);
                magicPagerTitleView.setText(titles.get(index));
                magicPagerTitleView.setTextSize(17);
                // The typeface is fixed when the view is built, by comparing index with mPosition.
                magicPagerTitleView.setTypeface(mPosition == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                magicPagerTitleView.setNormalColor(indicatorInfo.titleNormalColor);
                magicPagerTitleView.setSelectedColor(indicatorInfo.titleSelectedColor);
                magicPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index, so tapping title 2 moves the
                        // pager to page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return magicPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(indicatorInfo.indicatorMode);
                // Sizes go through dpToPx so the line keeps its physical size on every screen
                // density; the 1dp corner radius is half the 2dp height, which rounds the ends
                // fully.
                indicator.setLineHeight(ResUtils.dpToPx(2.0));
                indicator.setLineWidth(ResUtils.dpToPx(24.0));
                indicator.setRoundRadius(ResUtils.dpToPx(1.0));
                // Separate interpolators for the start and end of the line; the normal adapter
                // below sets none.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(indicatorInfo.indicatorColor);
                return indicator;
            }
        });
    }

    private void setNormalNavigatorAdapter(Context context, final ViewPager viewPager, final List<String> titles, final MagicIndicatorInfo indicatorInfo) {
        setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Same setup as the scaling adapter but with colour-transition titles and no
                // minimum scale.
                ColorTransitionPagerTitleView transitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                transitionPagerTitleView.setText(titles.get(index));
                transitionPagerTitleView.setTextSize(17);
                transitionPagerTitleView.setTypeface(mPosition == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                transitionPagerTitleView.setNormalColor(indicatorInfo.titleNormalColor);
                transitionPagerTitleView.setSelectedColor(indicatorInfo.titleSelectedColor);
                transitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return transitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Same line indicator as the scaling variant, without the start and end
                // interpolators.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(indicatorInfo.indicatorMode);
                indicator.setLineHeight(ResUtils.dpToPx(2.0));
                indicator.setLineWidth(ResUtils.dpToPx(24.0));
                indicator.setRoundRadius(ResUtils.dpToPx(1.0));
                indicator.setColors(indicatorInfo.indicatorColor);
                return indicator;
            }
        });
    }
}
