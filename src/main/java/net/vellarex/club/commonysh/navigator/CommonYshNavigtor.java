/*
 * Builds a tab strip for a ViewPager from title strings, styled by a MagicIndicatorInfo, and keeps
 * the pager in step with taps. The four-argument constructor chooses the adapter once. A
 * titleViewType of 2 gives MagicPagerTitleView titles with an eased line indicator, and any other
 * value gives ColorTransitionPagerTitleView titles with a plain one. Each tap first calls
 * viewPager.setCurrentItem with the tab's index and then, if a listener is set, notifies the
 * CommonNavigatorOnItemChangeListener with the same index.
 */
package net.vellarex.club.commonysh.navigator;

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
import net.vellarex.club.commonysh.listener.CommonNavigatorOnItemChangeListener;

public class CommonYshNavigtor extends CommonNavigator {
    /**
     * Optional, and read on every tap, so it may be set before or after the adapter builds its
     * views.
     */
    private CommonNavigatorOnItemChangeListener mOnItemChangeListener;

    /**
     * Attaches no adapter and no pager link; the caller must supply an adapter.
     */
    public CommonYshNavigtor(Context context) {
        super(context);
    }

    /**
     * viewPager is used only inside the click handlers, so it must be non-null by the time a title
     * is tapped. magicIndicatorInfo must be non-null at once, because its titleViewType decides
     * which adapter is set.
     */
    public CommonYshNavigtor(Context context, ViewPager viewPager, List<String> titles, MagicIndicatorInfo magicIndicatorInfo) {
        super(context);
        // 2: 缩放样式标题
        if (magicIndicatorInfo.titleViewType == 2) {
            setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // A null titles list yields zero tabs instead of an exception.
                    return titles == null ? 0 : titles.size();
                }
                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MagicPagerTitleView magicPagerTitleView = new MagicPagerTitleView(context);
                    magicPagerTitleView.setMinScale(0.7f);

                    magicPagerTitleView.setText(titles.get(index));
                    magicPagerTitleView.setTextSize(17);
                    magicPagerTitleView.setNormalColor(magicIndicatorInfo.titleNormalColor);
                    magicPagerTitleView.setSelectedColor(magicIndicatorInfo.titleSelectedColor);
                    magicPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pager is asked to move before the listener runs, so the listener
                            // reacts to a page change that has already been requested. With titles
                            // ["Home", "News"], tapping "News" calls setCurrentItem(1) and then
                            // reports 1.
                            viewPager.setCurrentItem(index);
                            if(mOnItemChangeListener != null) {
                                mOnItemChangeListener.onChange(index);
                            }
                        }
                    });
                    return magicPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(magicIndicatorInfo.indicatorMode);
                    // The 3 dp height, 30 dp width and 6 dp corner radius are the same in both
                    // branches.
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));
                    // An accelerating start and a decelerating end (factor 2) move the line's two
                    // edges at different speeds, so it stretches while sliding; the other branch
                    // keeps the library defaults.
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                    indicator.setColors(magicIndicatorInfo.indicatorColor);
                    return indicator;
                }
            });
        }else {
            setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles == null ? 0 : titles.size();
                }
                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setText(titles.get(index));
                    colorTransitionPagerTitleView.setTextSize(17);
                    colorTransitionPagerTitleView.setNormalColor(magicIndicatorInfo.titleNormalColor);
                    colorTransitionPagerTitleView.setSelectedColor(magicIndicatorInfo.titleSelectedColor);
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same order as the scaled branch: switch the page first, then notify
                            // the listener.
                            viewPager.setCurrentItem(index);
                            if(mOnItemChangeListener != null) {
                                mOnItemChangeListener.onChange(index);
                            }
                        }
                    });

                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(magicIndicatorInfo.indicatorMode);
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));

                    indicator.setColors(magicIndicatorInfo.indicatorColor);
                    return indicator;
                }
            });
        }
    }

    /**
     * Replaces any previous listener; null turns off the extra notification, while taps still
     * switch pages.
     */
    public void setOnItemChangeListener(CommonNavigatorOnItemChangeListener onItemChangeListener) {
        this.mOnItemChangeListener = onItemChangeListener;
    }
}
