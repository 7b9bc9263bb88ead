/*
 * Portrait watching-focus layout that pairs a vertical time line with a list of focus entries,
 * both driven by the same group. updateViewWithData stores the group and pushes it to both child
 * views in turn. updateViewWithConfigurationChanged relays orientation changes to both in the same
 * way. Only the list view reports taps, and they reach this layout's OnViewActionListener once
 * setOnViewActionListener has been called.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusGroup;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.view.PLVTimeLinePortraitView;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.view.PLVWatchingFocusListView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

/**
 * 观看焦点布局
 */
public class PLVWatchingFocusPortraitLayout extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder holder = getHolder();

    private PLVTimeLinePortraitView timeLineView;
    private PLVWatchingFocusListView watchingFocusListView;
    private OnViewActionListener onViewActionListener;

    /**
     * Empty default, so getPLVWatchingFocusGroup returns a non-null group before any data is set.
     */
    private PLVWatchingFocusGroup focusGroup = new PLVWatchingFocusGroup();

    /**
     * The other two constructors delegate here, so every path binds timeLineView and
     * watchingFocusListView through init before any public method touches them.
     */
    public PLVWatchingFocusPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVWatchingFocusPortraitLayout(Context context) {
        this(context, null);
    }

    public PLVWatchingFocusPortraitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_watching_focus_portrait_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        timeLineView = (PLVTimeLinePortraitView) getHolder().f(R.id.plv_time_line_portrait_view);
        watchingFocusListView = (PLVWatchingFocusListView) getHolder().f(R.id.plv_watching_focus_list_view);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * The time line rebuilds all its point views from this group. A null group is stored here,
     * leaves the time line empty, and is then returned by getPLVWatchingFocusGroup.
     */
    public void updateViewWithData(PLVWatchingFocusGroup focusGroup) {
        this.focusGroup = focusGroup;
        timeLineView.updateViewWithData(this.focusGroup);
        watchingFocusListView.updateViewWithData(this.focusGroup);
    }

    public PLVWatchingFocusGroup getPLVWatchingFocusGroup() {
        return focusGroup;
    }

    /**
     * Call this after a rotation: the time line re-reads the screen orientation and resizes its
     * existing points without recreating them.
     */
    public void updateViewWithConfigurationChanged() {
        timeLineView.updateViewWithConfigurationChanged();
        watchingFocusListView.updateViewWithConfigurationChanged();
    }

    /**
     * Replaces any earlier listener on the list view. The forwarder reads the outer field at tap
     * time and drops taps while that field is null.
     */
    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
        watchingFocusListView.setOnViewActionListener(new PLVWatchingFocusListView.OnViewActionListener() {
            @Override
            public void onClickFocus(PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean) {
                if (PLVWatchingFocusPortraitLayout.this.onViewActionListener == null) return;
                PLVWatchingFocusPortraitLayout.this.onViewActionListener.onClickFocus(focusGroup, focusBean);
            }
        });
    }

    public interface OnViewActionListener {
        void onClickFocus(PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean);
    }
}
