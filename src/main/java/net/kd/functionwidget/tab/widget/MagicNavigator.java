/*
 * Configurable tab navigator driven by a MagicIndicatorInfo. Callers chain setters for info,
 * titles, ViewPager and/or RecyclerView, then call setDefAdapter, whose adapter builds
 * MagicPagerTitleView titles and either a color line or an image indicator. Title views are cached
 * by index in titleViewMaps, so the update methods can reapply changed info to existing views and
 * indicators without rebuilding them. A title click goes to the optional listener first, then
 * selects the tab and scrolls whichever of the ViewPager and RecyclerView is set. Margins are
 * first applied on attach and reapplied on later data refreshes.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.listener.OnMagicNavigatorListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicNavigator extends AppCommonNavigator {

    /**
     * Each holds the indicator last created by the adapter for its kind; only the kind matching
     * info.isColorIndicator() at that moment is created, so the other may stay null.
     */
    protected LinePagerIndicator linePagerIndicator;
    protected MagicImagePageIndicator imagePageIndicator;

    //存储数据
    protected ViewPager viewPager;
    protected RecyclerView recyclerView;
    protected List<String> titles;

    //是否平滑滚动 | 是否是初始化
    protected boolean isSmoothScroll;
    /**
     * Becomes true once attached to a MagicIndicator; before that, notifyDataSetChanged skips the
     * margin and padding updates.
     */
    private boolean isAttachInit;

    //存储该类MagicPagerTitleViewMap信息
    protected Map<Integer, MagicPagerTitleView> titleViewMaps = new HashMap<>();
    protected MagicIndicatorInfo info;
    private OnMagicNavigatorListener magicNavigatorListener;

    public MagicNavigator(Context context) {
        super(context);
    }

    /**
     * Returns null for an index whose title view has not been created yet.
     */
    public MagicPagerTitleView getPagerTitleView2(int index) {
        return titleViewMaps.get(index);
    }

    public LinePagerIndicator getLinePagerIndicator() {
        return linePagerIndicator;
    }

    public MagicImagePageIndicator getImagePageIndicator() {
        return imagePageIndicator;
    }

    public MagicIndicatorInfo getMagicIndicatorInfo() {
        return info;
    }

    public MagicNavigator setMagicIndicatorInfo(MagicIndicatorInfo info) {
        this.info = info;
        return this;
    }

    public MagicNavigator setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public MagicNavigator setTitles(String... mTitles) {
        titles = Arrays.asList(mTitles);
        //重新初始化，必须清空
        titleViewMaps.clear();
        return this;
    }

    /**
     * Each value is treated as a string resource id and resolved through ResUtils.getString,
     * keeping the order.
     */
    public MagicNavigator setTitles(Integer... mTitles) {
        titles = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            titles.add(ResUtils.getString(mTitles[i]));
        }
        return this;
    }

    public MagicNavigator setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public MagicNavigator setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public MagicNavigator setSmoothScrollViewPager(boolean isSmoothScroll) {
        this.isSmoothScroll = isSmoothScroll;
        return this;
    }

    public MagicNavigator setSmoothScrollRecyclerViewr(boolean isSmoothScroll) {
        this.isSmoothScroll = isSmoothScroll;
        return this;
    }

    /**
     * getCount reads titles lazily, but getIndicator dereferences info, so info must be set before
     * the navigator builds its indicator.
     */
    public MagicNavigator setDefAdapter() {
        setAdapter(defAdapter);
        return this;
    }

    public MagicNavigator setOnMagicNavigatorListener(OnMagicNavigatorListener listener) {
        this.magicNavigatorListener = listener;
        return this;
    }

    /**
     * Re-putting an existing key during this loop changes no map structure, so iterating the entry
     * set stays valid.
     */
    public void updatePagerTitleViews() {
        for (Map.Entry<Integer, MagicPagerTitleView> item : titleViewMaps.entrySet()) {
            updateMagicPagerTitleView(item.getValue(), item.getKey());
            item.getValue().invalidate2();
        }
    }

    /**
     * The index must already have a cached view; otherwise get returns null and invalidate2 throws
     * a NullPointerException.
     */
    public void updatePagerTitleView(int index) {
        updateMagicPagerTitleView(titleViewMaps.get(index), index);
        titleViewMaps.get(index).invalidate2();
    }

    /**
     * Only the indicators that exist are refreshed, using the current info.
     */
    public void updatePagerIndicator() {
        if (linePagerIndicator != null) {
            updateLinePagerIndicator(linePagerIndicator);
            linePagerIndicator.invalidate();
        }
        if (imagePageIndicator != null) {
            updateImagePagerIndicator(imagePageIndicator);
            imagePageIndicator.invalidate();
        }
    }

    public CommonNavigatorAdapter defAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            return createMagicPagerTitleView(context, index);
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Chooses the indicator kind from info each time the navigator asks, recording it in
            // the matching field.
            return info.isColorIndicator() ? createLinePagerIndicator(context) : createImagePagerIndicator(context);
        }
    };


    private MagicPagerTitleView createMagicPagerTitleView(Context context, final int index) {
        MagicPagerTitleView magicPagerTitleView = new MagicPagerTitleView(context);
        updateMagicPagerTitleView(magicPagerTitleView, index);

        return magicPagerTitleView;
    }

    protected void updateMagicPagerTitleView(MagicPagerTitleView titleView, int index) {
        // titles must be non-null here; a null view or an index past the title list is ignored,
        // and the view is cached before it is styled.
        if (titleView != null && index < titles.size()) {
            titleViewMaps.put(index, titleView);
            // The view's text size is the selected size, and the normal size enters only through
            // this min-scale ratio.
            titleView.setMinScale(info.titleNormalTextSize / info.titleSelectedTextSize);
            titleView.setText(titles.get(index));
            //设置内边距
            titleView.setPadding(info.titlePaddingLeft, info.titlePaddingTop, info.titlePaddingRight, info.titlePaddingBottom);

            titleView.setTextSize(info.titleSelectedTextSize);
            //设置颜色
            titleView.setNormalColor(info.titleNormalColor);
            titleView.setSelectedColor(info.titleSelectedColor);
            //设置背景
            titleView.setNormalBgRes(info.titleNormalBgRes);
            titleView.setSelectedBgRes(info.titleSelectedBgRes);
            //设置字体
            titleView.setNormalTypeFace(info.titleNormalTypeFace);
            titleView.setSelectedTypeFace(info.titleSelectedTypeFace);

            titleView.setNoColorTransition(info.noColorTransition);
            //设置监听事件
            titleView.setOnClickListener(v -> {
                // A listener returning true consumes the click: no selection change and no
                // scrolling.
                if (magicNavigatorListener != null && magicNavigatorListener.onClickTitle(v, index)) {
                    return;
                }
                // Selects the tab in the navigator itself first, so the highlight moves even when
                // neither a ViewPager nor a RecyclerView is set.
                onPageSelected(index);
                //set Current
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, isSmoothScroll);
                }
                // Both targets are scrolled when both are set.
                if (recyclerView != null) {
                    if (isSmoothScroll) {
                        recyclerView.smoothScrollToPosition(index);
                    } else {
                        recyclerView.scrollToPosition(index);
                    }
                }
            });
        }
    }

    private LinePagerIndicator createLinePagerIndicator(Context context) {
        // A gradient indicator uses MagicLinePageIndicator, which needs at least two colors in
        // info.indicatorColors to draw its gradient.
        if (info.isGradientIndicator()) {
            linePagerIndicator = new MagicLinePageIndicator(context);
        } else {
            linePagerIndicator = new LinePagerIndicator(context);
        }
        updateLinePagerIndicator(linePagerIndicator);
        return linePagerIndicator;
    }

    private void updateLinePagerIndicator(LinePagerIndicator indicator) {
        indicator.setMode(info.indicatorMode);
        indicator.setLineHeight(info.indicatorHeight);
        indicator.setLineWidth(info.indicatorWidth);
        indicator.setRoundRadius(info.indicatorRadius);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        //区分 color | gradientColor
        if (info.indicatorColors != null) {
            indicator.setColors(info.indicatorColors);
        } else {
            indicator.setColors(info.indicatorColor);
        }
        indicator.setVisibility(info.indicatorVisibility);
    }

    private LinePagerIndicator createImagePagerIndicator(Context context) {
        imagePageIndicator = new MagicImagePageIndicator(context);
        updateImagePagerIndicator(imagePageIndicator);
        return imagePageIndicator;
    }

    private void updateImagePagerIndicator(MagicImagePageIndicator indicator) {
        indicator.setMode(info.indicatorMode);
        indicator.setLineHeight(info.indicatorHeight);
        indicator.setLineWidth(info.indicatorWidth);
        indicator.setRoundRadius(info.indicatorRadius);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        //加载背景
        indicator.setDrawableRes(info.indicatorDrawableRes);
        indicator.setVisibility(info.indicatorVisibility);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Before attach, onAttachToMagicIndicator applies the margins itself; after it, every
        // refresh reapplies margins and padding to the title views.
        if (isAttachInit) {
            updateTitleViewMargin();
            updateTitleViewPadding();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator();
        // The flag is set before applying margins so that later notifyDataSetChanged calls reapply
        // them.
        isAttachInit = true;
        updateTitleViewMargin();
    }

    private void updateTitleViewMargin() {
        // getAdapter() must be non-null, so an adapter has to be set before attaching or
        // refreshing.
        for (int position = 0; position < getAdapter().getCount(); position++) {
            if (getPagerTitleView(position) == null) {
                continue;
            }
            View pagerTitleView = (View) getPagerTitleView(position);
            // 待 ViewPager 初始化完成
            if (pagerTitleView.getLayoutParams() == null) {
                // Returns rather than continues, so no later title gets margins either until the
                // next refresh or attach.
                return;
            }
            // The cast assumes the title view sits in a container that gives it margin layout
            // params.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pagerTitleView.getLayoutParams();
            // -100 表示不设置宽度
            if (info.titleWidth != -100) {
                lp.width = info.titleWidth;
            }
            lp.leftMargin = info.titleMarginLeft;
            lp.topMargin = info.titleMarginTop;
            lp.rightMargin = info.titleMarginRight;
            lp.bottomMargin = info.titleMarginBottom;
            pagerTitleView.setLayoutParams(lp);
        }
    }

    private void updateTitleViewPadding() {
        for (int position = 0; position < getAdapter().getCount(); position++) {
            if (getPagerTitleView(position) == null) {
                continue;
            }
            View pagerTitleView = (View) getPagerTitleView(position);
            pagerTitleView.setPadding(info.titlePaddingLeft, info.titlePaddingTop, info.titlePaddingRight, info.titlePaddingBottom);
        }
    }
}
