/*
 * Vertical time line for the portrait layout: one point view per focus, stacked in a LinearLayout,
 * each showing its formatted time with connector lines above and below. updateViewWithData
 * rebuilds the children to match the group. It then calls updateViewWithConfigurationChanged,
 * which binds each child to the bean at the same index and sets point heights by the current
 * screen orientation. The end points hide their outer connector lines, so the line starts at the
 * first focus and stops at the last.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusGroup;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

/**
 * 观看焦点时间轴布局
 */
public class PLVTimeLinePortraitView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder holder = getHolder();

    private LinearLayout timeLineContainer;

    private PLVWatchingFocusGroup focusGroup = new PLVWatchingFocusGroup();

    public PLVTimeLinePortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVTimeLinePortraitView(Context context) {
        this(context, null);
    }

    public PLVTimeLinePortraitView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_time_line_portrait_view, this);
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
        timeLineContainer = (LinearLayout) getHolder().f(R.id.ll_group);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * The container is cleared before the null check, so a null group leaves an empty time line.
     * Later orientation passes then have no children and never touch the null group.
     */
    public void updateViewWithData(PLVWatchingFocusGroup focusGroup) {
        this.focusGroup = focusGroup;
        timeLineContainer.removeAllViews();
        if (focusGroup == null) return;

        // Children are created empty and get their data in the orientation pass below, so the
        // child count equals the focus count when that pass runs.
        for (int i = 0; i < this.focusGroup.getFocuses().size(); i++) {
            PLVTimePointPortraitView pointView = new PLVTimePointPortraitView(getContext());
            LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            timeLineContainer.addView(pointView, pointParam);
        }
        updateViewWithConfigurationChanged();
    }

    /**
     * Can be called again after a rotation; it rebinds data on the existing children instead of
     * recreating them. Child i always reads focus i, so the group's list must not shrink between
     * updateViewWithData and this call.
     */
    public void updateViewWithConfigurationChanged() {
        if (ScreenUtils.isPortrait()) {
            updateViewWithChangedPortrait();
        } else {
            updateViewWithChangedLandscape();
        }
    }

    /**
     * Portrait pass: each point row is set to 90 dp tall.
     */
    private void updateViewWithChangedPortrait() {
        timeLineContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < timeLineContainer.getChildCount(); i++) {
            PLVTimePointPortraitView pointView = (PLVTimePointPortraitView) timeLineContainer.getChildAt(i);
            pointView.updateViewWithData(focusGroup.getFocuses().get(i));
            pointView.updateViewWithChangedPortrait();
            // With three points, index 0 hides its top line, index 2 hides its bottom line and
            // index 1 hides neither. A single point is handled only by the first branch, so its
            // bottom line stays visible.
            if (i == 0) {
                pointView.hideTopLine();
            } else if (i == timeLineContainer.getChildCount() - 1) {
                pointView.hideBottomLine();
            }
        }
    }


    /**
     * Differs from the portrait pass only in point height, 78 dp; the container is set vertical in
     * both passes.
     */
    private void updateViewWithChangedLandscape() {
        timeLineContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < timeLineContainer.getChildCount(); i++) {
            PLVTimePointPortraitView pointView = (PLVTimePointPortraitView) timeLineContainer.getChildAt(i);
            pointView.updateViewWithData(focusGroup.getFocuses().get(i));
            pointView.updateViewWithChangedLandscape();
            if (i == 0) {
                pointView.hideTopLine();
            } else if (i == timeLineContainer.getChildCount() - 1) {
                pointView.hideBottomLine();
            }
        }
    }
}
