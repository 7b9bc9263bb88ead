/*
 * Builds a MagicIndicator tab strip bound to a ViewPager. The four-argument constructor installs
 * an adapter that takes its tab count from titles, builds title views that switch the pager on
 * click, and draws a rounded line indicator styled from the MagicIndicatorInfo. info.titleViewType
 * picks the variant: 2 gives MagicPagerTitleView tabs with a min scale of 0.7 and an eased
 * indicator, and any other value gives ColorTransitionPagerTitleView tabs with the indicator's
 * default motion.
 */
package net.vellarex.club.commonwidget.webview;

import android.content.Context;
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

/**
 * Description:
 * 公众号工具的滑动导航类
 * */
public class OfficialAccountNavigator extends CommonNavigator {

    /**
     * Sets no adapter, so callers supply one through setAdapter.
     */
    public OfficialAccountNavigator(Context context) {
        super(context);
    }

    public OfficialAccountNavigator(
            final Context context,
            final ViewPager viewPager,
            final List<String> titles,
            final MagicIndicatorInfo info
    ) {
        super(context);
        // info is read here and again inside the adapters, so it must be non-null, while titles is
        // read only when the navigator asks and may be null.
        if (info.titleViewType == 2) {
            setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // A null list yields zero tabs instead of a NullPointerException; the list is
                    // captured by reference, so later changes to it show up the next time the
                    // navigator asks for the count.
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MagicPagerTitleView magicPagerTitleView = new MagicPagerTitleView(context);
                    magicPagerTitleView.setMinScale(0.7f);
                    magicPagerTitleView.setText(titles.get(index));
                    magicPagerTitleView.setTextSize(15);
                    magicPagerTitleView.setNormalColor(info.titleNormalColor);
                    magicPagerTitleView.setSelectedColor(info.titleSelectedColor);
                    magicPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // index is final and captured per view, so each tab moves the pager to
                            // its own page.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return magicPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(info.indicatorMode);
                    // Sizes are given in dp and converted to pixels, giving a 30dp by 3dp line
                    // with a 6dp corner radius.
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    // The start and end interpolators differ, so the line's two ends move at
                    // different speeds while sliding between tabs; a factor of 2.0 eases out more
                    // strongly than DecelerateInterpolator's default of 1.
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(info.indicatorColor);
                    return indicator;
                }
            });
        } else {
            // This adapter follows the same contract as the one above, but its title views are
            // ColorTransitionPagerTitleView and its indicator keeps LinePagerIndicator's own
            // interpolators.
            setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setText(titles.get(index));
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.setNormalColor(info.titleNormalColor);
                    colorTransitionPagerTitleView.setSelectedColor(info.titleSelectedColor);
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return colorTransitionPagerTitleView;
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
