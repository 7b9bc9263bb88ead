/*
 * Shows a vertical list of watching-focus entries. updateViewWithData rebuilds one
 * PLVWatchingFocusView per entry in the group, then an orientation pass binds each child to the
 * entry at the same index and sizes it for portrait or landscape. The stored group is state shared
 * by the rebuild, later orientation passes and clicks, so updateViewWithConfigurationChanged can
 * run again on rotation without a rebuild. Each child routes its clicks back here, and onClick
 * forwards the whole group plus the clicked entry to the registered listener.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
 * 包名: com.easefun.polyv.livecommon.module.modules.watchingfocus.view;
 */
public class PLVWatchingFocusListView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener {

    private WidgetHolder holder = getHolder();

    private LinearLayout focusContainer;
    /**
     * Starts as an empty group and is replaced, possibly by null, on each updateViewWithData call.
     */
    private PLVWatchingFocusGroup focusGroup = new PLVWatchingFocusGroup();

    public PLVWatchingFocusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVWatchingFocusListView(Context context) {
        this(context, null);
    }

    public PLVWatchingFocusListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_watching_focus_list_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Must run before updateViewWithData, which clears and refills this container.
        focusContainer = getHolder().f(R.id.ll_group);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Rebuilds one child per focus entry, then binds data for the current orientation. A null
     * group is stored and removes the existing children.
     */
    public void updateViewWithData(PLVWatchingFocusGroup focusGroup) {
        this.focusGroup = focusGroup;
        focusContainer.removeAllViews();
        if(null ==  focusGroup) {
            return;
        }
        // Children are only created here; binding waits for the orientation pass so that data and
        // sizing are applied together.
        for (int i = 0; i < this.focusGroup.getFocuses().size(); i++) {
            PLVWatchingFocusView focusView = new PLVWatchingFocusView(getContext());
            // -1 is MATCH_PARENT for both width and height.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1);
            focusContainer.addView(focusView, linearLayoutParams);
            focusView.setOnClickListener(this);
        }
        updateViewWithConfigurationChanged();
    }

    /**
     * Reuses the existing children and the stored group. With no children, as after a null group,
     * the loops below do nothing.
     */
    public void updateViewWithConfigurationChanged() {
        if (ScreenUtils.isPortrait()) {
            updateViewWithChangedPortrait();
        } else {
            updateViewWithChangedLandscape();
        }
    }

    private void updateViewWithChangedPortrait() {
        focusContainer.setOrientation(LinearLayout.VERTICAL);
        for (int index = 0; index < focusContainer.getChildCount(); index++) {
            PLVWatchingFocusView view = (PLVWatchingFocusView) focusContainer.getChildAt(index);
            // Child i of the container maps to entry i of the focus list, so the list must not
            // shrink after the rebuild or get throws.
            PLVWatchingFocusBean data = focusGroup.getFocuses().get(index);
            view.updateViewWithData(data);
            view.updateViewWithChangedPortrait();
        }
    }

    private void updateViewWithChangedLandscape() {
        // Landscape also stacks entries vertically; only the per-child sizes differ from the
        // portrait pass.
        focusContainer.setOrientation(LinearLayout.VERTICAL);
        for (int index = 0; index < focusContainer.getChildCount(); index++) {
            PLVWatchingFocusView view = (PLVWatchingFocusView) focusContainer.getChildAt(index);
            PLVWatchingFocusBean data = focusGroup.getFocuses().get(index);
            view.updateViewWithData(data);
            view.updateViewWithChangedLandscape();
        }
    }

    @Override
    public void onClick(View v) {
        // Only focus children trigger the listener, and view.getData returns the entry bound in
        // the last orientation pass.
        if (v instanceof PLVWatchingFocusView) {
            PLVWatchingFocusView view = (PLVWatchingFocusView) v;
            if (onViewActionListener != null) {
                onViewActionListener.onClickFocus(focusGroup, view.getData());
            }
        }
    }

    private OnViewActionListener onViewActionListener;

    public interface OnViewActionListener {
        void onClickFocus(PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean data);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

}
