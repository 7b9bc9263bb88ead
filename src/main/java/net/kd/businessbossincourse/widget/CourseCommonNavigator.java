/*
 * Tab strip navigator for a ViewPager that picks one of two title-and-indicator adapters when it
 * is built. Both adapters build one title per entry of tabTitles, color titles from
 * MagicIndicatorInfo, make the title at mPosition bold and move the pager when a title is clicked.
 * They differ in title view class, text size, indicator width and indicator interpolators.
 * mPosition is read only when a title view is created, so setCurPos affects only titles built
 * after it is called.
 */
package net.kd.businessbossincourse.widget;

import android.content.Context;
import android.graphics.Typeface;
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

public class CourseCommonNavigator extends CommonNavigator {
    /**
     * Index of the tab whose title is created bold; an int field starts at 0, so the first tab is
     * bold until setCurPos changes it.
     */
    private int mPosition;

    /**
     * This constructor sets no adapter.
     */
    public CourseCommonNavigator(Context context) {
        super(context);
    }

    /**
     * magicIndicatorInfo is dereferenced at once and must not be null; a null tabTitles yields
     * zero tabs. A titleViewType of 2 selects the scaling titles, and any other value selects the
     * plain ones.
     */
    public CourseCommonNavigator(Context context, ViewPager vpPager , List<String> tabTitles, MagicIndicatorInfo magicIndicatorInfo) {
        super(context);
        // 2: 缩放标题样式
        if ( magicIndicatorInfo.titleViewType == 2 ) {
            this.setScaleNavigatorAdapter( context , vpPager , tabTitles , magicIndicatorInfo );
        } else {
            this.setNormalNavigatorAdapter( context , vpPager , tabTitles , magicIndicatorInfo );
        }
    }

    private void setScaleNavigatorAdapter( final Context context , final ViewPager vpPager , final List<String> tabTitles, final MagicIndicatorInfo magicIndicatorInfo ) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // A minimum scale of 1.0 makes CoursePagerTitleView's scale formulas give 1 at
                // every percent, so these titles change color and weight but never size.
                CoursePagerTitleView commonPagerTitleView = new CoursePagerTitleView(context);
                //设置最小文字显示的比例
                commonPagerTitleView.setMinScale(1.0f);
                // 设置标题
                commonPagerTitleView.setText(tabTitles.get(position));
                // 选中字体最大的时候的大小
                commonPagerTitleView.setTextSize(17);
                // This sets only the starting typeface; the title view switches between bold and
                // regular itself as pages scroll.
                commonPagerTitleView.setTypeface(mPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                commonPagerTitleView.setNormalColor(magicIndicatorInfo.titleNormalColor);
                commonPagerTitleView.setSelectedColor(magicIndicatorInfo.titleSelectedColor);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is final, so each listener keeps the index of its own title.
                        vpPager.setCurrentItem( position );
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 24 dp wide and 2 dp high with a 1 dp corner radius, and
                // its ends move with accelerate and decelerate easing.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode( magicIndicatorInfo.indicatorMode );
                indicator.setLineHeight( ResUtils.dpToPx(2.0) );
                indicator.setLineWidth( ResUtils.dpToPx(24.0) );
                indicator.setRoundRadius( ResUtils.dpToPx(1.0) );
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(magicIndicatorInfo.indicatorColor );
                return indicator;
            }
        });
    }


    private void setNormalNavigatorAdapter( final Context context , final ViewPager vpPager , final List<String> tabTitles, final MagicIndicatorInfo magicIndicatorInfo ) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Plain titles use 15 sp text instead of 17 and never scale.
                CourseNormalPagerTitleView commonPagerTitleView = new CourseNormalPagerTitleView(context);
                // 设置标题
                commonPagerTitleView.setText(tabTitles.get(position));

                // 选中字体最大的时候的大小
                commonPagerTitleView.setTextSize(15);
                commonPagerTitleView.setTypeface(mPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                commonPagerTitleView.setNormalColor(magicIndicatorInfo.titleNormalColor);
                commonPagerTitleView.setSelectedColor(magicIndicatorInfo.titleSelectedColor);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpPager.setCurrentItem( position );
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Same indicator as the scaling variant, but 16 dp wide and without custom
                // interpolators.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode( magicIndicatorInfo.indicatorMode );
                indicator.setLineHeight( ResUtils.dpToPx(2.0) );
                indicator.setLineWidth( ResUtils.dpToPx(16.0) );
                indicator.setRoundRadius( ResUtils.dpToPx(1.0) );
                indicator.setColors( magicIndicatorInfo.indicatorColor );
                return indicator;
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CourseCommonNavigator setCurPos( int mPosition ){
        this.mPosition = mPosition;
        return this;
    }
}
