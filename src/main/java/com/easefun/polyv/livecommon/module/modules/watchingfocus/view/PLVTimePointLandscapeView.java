/*
 * Tappable marker for one focus on the landscape time line. It carries its bean so the time line's
 * click handler can report which focus was tapped. It also exposes its pixel width so the time
 * line can centre it on the focus time.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

/**
 * 观看焦点时间点区域布局
 */
public class PLVTimePointLandscapeView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Evaluated once, when the class is first loaded; at density 2 it is 60 px. The time line
     * subtracts half of it from each point's left margin.
     */
    public static final int Width = (int) ResUtils.dpToPx(30);

    private WidgetHolder holder = getHolder();

    /**
     * Null until updateViewWithData is called; getData returns whatever bean was last set.
     */
    private PLVWatchingFocusBean focusBean;

    public PLVTimePointLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVTimePointLandscapeView(Context context) {
        this(context, null);
    }

    public PLVTimePointLandscapeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_time_point_landscape_view, this);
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

    public PLVWatchingFocusBean getData() {
        return focusBean;
    }

    /**
     * Stores the bean only; nothing on screen changes.
     */
    public void updateViewWithData(PLVWatchingFocusBean focusBean) {
        this.focusBean = focusBean;
    }
}
