/*
 * Builds a tab navigator whose adapter turns a list of titles into clickable title views plus one
 * line indicator, styled from a MagicIndicatorInfo. The four-argument constructor installs the
 * adapter at once and picks one of two title styles by info.titleViewType. The one-argument
 * constructor installs nothing and leaves the adapter to a subclass or caller. Adapter methods
 * read titles, info and viewPager when the navigator asks for views, so those objects must still
 * be valid then.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AppCommonNavigator extends CommonNavigator {

    public AppCommonNavigator(Context context) {
        super(context);
    }

    /**
     * titles may be null and then counts as empty, but info is dereferenced right away and
     * viewPager on every click, so both must be non-null.
     */
    public AppCommonNavigator(Context context, ViewPager viewPager, List<String> titles, MagicIndicatorInfo info) {
        super(context);
        // Type 2 uses MagicPagerTitleView; any other value uses the library's
        // ColorTransitionPagerTitleView, and only the type-2 indicator gets custom start and end
        // interpolators.
        if (info.titleViewType == 2) {
            setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    // A null list yields zero tabs here rather than a NullPointerException.
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MagicPagerTitleView magicPagerTitleView = new MagicPagerTitleView(context);
                    magicPagerTitleView.setMinScale(0.7f);
                    magicPagerTitleView.setText(titles.get(index));
                    magicPagerTitleView.setTextSize(17f);
                    magicPagerTitleView.setNormalColor(info.titleNormalColor);
                    magicPagerTitleView.setSelectedColor(info.titleSelectedColor);
                    magicPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The one-argument setCurrentItem leaves it to ViewPager whether to
                            // animate; index is the final parameter captured separately for each
                            // title view.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return magicPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(info.indicatorMode);
                    // These numbers are dp values; the indicator takes pixels, hence the dpToPx
                    // conversion.
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));
                    // The start edge accelerates and the end edge decelerates, so during a swipe
                    // the line first stretches and then shrinks toward the next tab.
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(info.indicatorColor);
                    return indicator;
                }
            });
        } else {
            setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // Same title setup as the type-2 branch but without a minimum scale, and the
                    // indicator below keeps the library's default interpolators.
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(titles.get(index));
                    simplePagerTitleView.setTextSize(17);
                    simplePagerTitleView.setNormalColor(info.titleNormalColor);
                    simplePagerTitleView.setSelectedColor(info.titleSelectedColor);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(info.indicatorMode);
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));
                    indicator.setColors(info.indicatorColor);
                    return indicator;
                }
            });
        }
    }
}
