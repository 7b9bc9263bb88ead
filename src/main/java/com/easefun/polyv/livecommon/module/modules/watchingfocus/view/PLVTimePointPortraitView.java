/*
 * One row of the portrait time line: a time label between a top and a bottom connector line. The
 * time line binds a bean to set the label, hides the outer line on the first and last rows, and
 * resizes the row group when the orientation changes.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

/**
 * 观看焦点时间点区域布局
 */
public class PLVTimePointPortraitView extends LinearLayout implements IView<WidgetHolder> {
    private WidgetHolder holder = getHolder();

    private PLVWatchingFocusBean focusBean;

    public PLVTimePointPortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVTimePointPortraitView(Context context) {
        this(context, null);
    }

    public PLVTimePointPortraitView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_time_point_portrait_view, this);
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
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * focusBean must be non-null, because its formatted time is read and copied into the label.
     */
    public void updateViewWithData(PLVWatchingFocusBean focusBean) {
        this.focusBean = focusBean;
        ((CommonHolder) getHolder()
            .$(R.id.tv_time))
            .text(focusBean.time);
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space, so the label stays in the same place on
     * end rows. Nothing here shows the line again; the time line creates fresh rows on each data
     * update.
     */
    public void hideTopLine(){
        ((CommonHolder) getHolder()
                .$(R.id.v_top_line))
                .visible(View.INVISIBLE);
    }

    /**
     * Used on the last row, under the same rule as hideTopLine: the space stays and the line is
     * never shown again.
     */
    public void hideBottomLine(){
        ((CommonHolder) getHolder()
                .$(R.id.v_bottom_line))
                .visible(View.INVISIBLE);
    }

    /**
     * Row height for portrait is 90 dp, against 78 dp in landscape; the value is applied to the
     * ll_group container.
     */
    public void updateViewWithChangedPortrait() {
        ((CommonHolder) getHolder()
          .$(R.id.ll_group))
          .heightDp(90);
    }

    public void updateViewWithChangedLandscape() {
        ((CommonHolder) getHolder()
          .$(R.id.ll_group))
          .heightDp(78);
    }
}
