/*
 * Landscape time line that places one tappable point per focus along its width. Each point's
 * horizontal position is proportional to the focus time within the group's total duration.
 * Placement runs in a posted runnable because it needs the measured width, and the runnable reads
 * the focusGroup field when it runs. Point taps come back through onClick, which passes the tapped
 * point, the current group and that point's bean to the listener.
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

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

/**
 * 观看焦点时间轴横屏布局
 */
public class PLVTimeLineLandscapeView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder holder = getHolder();

    private FrameLayout timeLineContainer;
    private OnViewActionListener onViewActionListener;

    /**
     * Empty default, so onClick has a group to pass before any data is set.
     */
    private PLVWatchingFocusGroup focusGroup = new PLVWatchingFocusGroup();

    public PLVTimeLineLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVTimeLineLandscapeView(Context context) {
        this(context, null);
    }

    public PLVTimeLineLandscapeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_time_line_landscape_view, this);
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
        timeLineContainer = (FrameLayout) getHolder().f(R.id.fl_group);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * A null group is stored, and the method returns before clearing, so the existing points stay
     * on screen.
     */
    public void updateViewWithData(PLVWatchingFocusGroup focusGroup) {
        this.focusGroup = focusGroup;
        if (focusGroup == null) return;

        timeLineContainer.removeAllViews();

        // 等待布局完成后按宽度计算时间点位置
        post(new Runnable() {
            @Override
            public void run() {
                float width = getWidth();
                // Before layout the width is 0. Placement is then skipped and the already-cleared
                // container stays empty until this method is called again.
                if (width == 0) return;

                PLVWatchingFocusGroup currentGroup = PLVTimeLineLandscapeView.this.focusGroup;
                // Point width in pixels; it is halved below so that each point is centred on its
                // time.
                int w = PLVTimePointLandscapeView.Width;
                for (int i = 0; i < currentGroup.getFocuses().size(); i++) {
                    PLVWatchingFocusBean bean = currentGroup.getFocuses().get(i);
                    PLVTimePointLandscapeView pointView = new PLVTimePointLandscapeView(getContext());
                    LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Small per-index nudge in dp. Indices 0 to 6 give i - 5, that is -5 up to 1,
                    // and anything above 6 gives 1. Because the nudge is subtracted below, a
                    // negative value moves the point right.
                    float l = i > 6 ? 1 : i - 5;
                    l = ResUtils.dpToPx(l);
                    // Worked example: a width of 1000 px and a focus at 30000 ms out of 120000 ms
                    // gives 250 px. At density 2 the point is 60 px wide, so 30 is subtracted. For
                    // i = 0 the nudge is -10 px, so leftMargin = 250 - 30 + 10 = 230.
                    pointParam.leftMargin = (int) ((width * bean.timeMillisecond / currentGroup.timeMillisecond) - (w / 2f) - l);
                    timeLineContainer.addView(pointView, pointParam);
                    // All points share one click listener; onClick tells them apart by the bean
                    // each one carries.
                    pointView.setOnClickListener(PLVTimeLineLandscapeView.this);
                    pointView.updateViewWithData(currentGroup.getFocuses().get(i));
                }
            }
        });
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks from any other kind of view, and drops taps while no listener is set.
        if (v instanceof PLVTimePointLandscapeView) {
            if (onViewActionListener == null) return;
            PLVTimePointLandscapeView timePointLandscapeView = (PLVTimePointLandscapeView) v;
            onViewActionListener.onClickFocus(timePointLandscapeView, focusGroup, timePointLandscapeView.getData());
        }
    }

    public interface OnViewActionListener {
        void onClickFocus(PLVTimePointLandscapeView v, PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean);
    }
}
