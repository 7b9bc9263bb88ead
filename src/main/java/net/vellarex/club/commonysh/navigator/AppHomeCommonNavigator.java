/*
 * Builds a tab strip for a ViewPager from a list of title strings, styled by a MagicIndicatorInfo.
 * The four-argument constructor picks one of two adapters. A titleViewType of 2 gives scaling
 * MagicPagerTitleView titles with an eased line indicator, and any other value gives
 * ColorTransitionPagerTitleView titles with a plain one. Tapping a title does not switch pages
 * itself. It only passes the tapped index to the listener in mOnItemChangeListener, which may be
 * set at any time because it is read at click time.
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

/**
 * 首页CommonNavigator
 */
@Deprecated
public class AppHomeCommonNavigator extends CommonNavigator {
    /**
     * Null until setOnItemChangeListener is called; while it is null, tapping a title does
     * nothing.
     */
    private OnItemChangeListener mOnItemChangeListener;

    /**
     * Sets no adapter, so the caller must attach one before any tabs appear.
     */
    public AppHomeCommonNavigator(Context context) {
        super(context);
    }

    /**
     * magicIndicatorInfo must be non-null, since its titleViewType is read right away. Its other
     * fields are read only when each title or indicator view is created, so edits made to the
     * object after construction reach views built later.
     */
    public AppHomeCommonNavigator(Context context, ViewPager viewPager, List<String> titles, MagicIndicatorInfo magicIndicatorInfo) {
        super(context);
        // 2: 缩放样式标题
        if (magicIndicatorInfo.titleViewType == 2) {
            setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // A null list gives zero tabs rather than an exception; with titles ["A", "B",
                    // "C"] the count is 3 and indexes 0 to 2 are requested.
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
                    // index is captured separately for each view, so tapping the third title of
                    // ["A", "B", "C"] reports 2.
                    magicPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field is read on each click rather than copied when the view is
                            // built, so a listener set after the adapter has run still receives
                            // clicks.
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
                    // The line is 3 dp tall, 30 dp wide and rounded with a 6 dp radius; how the
                    // width is applied depends on indicatorMode.
                    indicator.setLineHeight(ResUtils.dpToPx(3));
                    indicator.setLineWidth(ResUtils.dpToPx(30));
                    indicator.setRoundRadius(ResUtils.dpToPx(6));
                    // The line's two edges follow different easing curves, one accelerating and
                    // one decelerating with factor 2, so the line stretches and shrinks as it
                    // slides between tabs.
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                    indicator.setColors(magicIndicatorInfo.indicatorColor);
                    return indicator;
                }
            });
        }else {
            // Used for any titleViewType other than 2: same count, text size 17, colours and click
            // handling, but titles change only colour and the indicator keeps the library's
            // default easing.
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
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.mOnItemChangeListener = onItemChangeListener;
    }

    /**
     * Receives the zero-based index of the tapped title, matching its position in titles.
     */
    public interface OnItemChangeListener{
        void onChange(int index);
    }
}
