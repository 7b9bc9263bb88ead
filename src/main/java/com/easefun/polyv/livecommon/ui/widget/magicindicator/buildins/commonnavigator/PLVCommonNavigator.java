/*
 * Lays out one title view per adapter position in a row that scrolls sideways, and stacks the
 * adapter's indicator over that row at the same size. notifyDataSetChanged rebuilds both from the
 * adapter. onPageSelected marks one title selected and the rest deselected, then hands the
 * selected title's left and right edges to the indicator. titleViews keeps each adapter result by
 * position, nulls included, so list indices match page positions even when a title is not shown,
 * and selectedIndex carries over rebuilds while it stays in range.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerTitleView;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVCommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向排列标题的导航器，指示条画在标题下方
 */
public class PLVCommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    /**
     * content holds both the title row and the indicator in one frame, so they share one origin
     * and title bounds can be used directly as indicator coordinates.
     */
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private PLVCommonNavigatorAdapter adapter;
    private IPLVPagerIndicator indicator;
    private final List<IPLVPagerTitleView> titleViews = new ArrayList<>();
    private int selectedIndex;

    public PLVCommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PLVCommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds at once, so the adapter must already be able to answer getCount and create its
        // views.
        notifyDataSetChanged();
    }

    public PLVCommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * 按 adapter 重建标题和指示条
     */
    public void notifyDataSetChanged() {
        titleContainer.removeAllViews();
        titleViews.clear();
        // The old indicator is removed from content before the adapter is asked for a new one, so
        // repeated rebuilds do not stack indicators.
        if (indicator != null) {
            content.removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPLVPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            // Added even when null or not a View, so list index equals page position; only View
            // results are placed in the row.
            titleViews.add(titleView);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The old selection is kept while still valid: a selection of 4 with a new count of 3
        // drops back to 0. With a count of 0 it stays 0, and the later onPageSelected then touches
        // nothing.
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        // Deferred with post instead of being called now, because the titles just added have not
        // been laid out and their getLeft and getRight would still read zero here.
        post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(selectedIndex);
            }
        });
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPLVPagerTitleView titleView = titleViews.get(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        // The indicator moves only when position is below the title count and that title is a
        // View; its edges are measured in the title row, which sits at the left of content.
        if (indicator != null && position < count && titleViews.get(position) instanceof View) {
            View selected = (View) titleViews.get(position);
            indicator.onPageSelected(selected.getLeft(), selected.getRight());
        }
    }
}
