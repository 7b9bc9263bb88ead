/*
 * Landscape watching-focus layout. It holds a horizontal time line of focus points and, when a
 * point is tapped, shows a popup anchored to that point. The group passed to updateViewWithData is
 * kept here and handed to the time line, which places one point per focus. Taps travel from the
 * point to the time line's listener, and that listener is installed only inside
 * setOnViewActionListener, so until it is called taps do nothing. The popup is created on the
 * first tap and reused after that; its clicks and each showing are reported to the outer
 * OnViewActionListener.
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
import com.easefun.polyv.livecommon.module.modules.watchingfocus.view.PLVTimeLineLandscapeView;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.view.PLVTimePointLandscapeView;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.view.PLVWatchingFocusPopupWindow;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

/**
 * 观看焦点横屏布局
 */
public class PLVWatchingFocusLandscapeLayout extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder holder = getHolder();

    private PLVTimeLineLandscapeView timeLineView;
    private PLVWatchingFocusPopupWindow focusPopupWindow;
    private OnViewActionListener onViewActionListener;

    /**
     * Starts as an empty group, so the no-argument updateViewWithData can run before any data
     * arrives; with no focuses the time line adds no points.
     */
    private PLVWatchingFocusGroup focusGroup = new PLVWatchingFocusGroup();

    /**
     * The other two constructors delegate here, so every path runs init after the field
     * initializers and binds timeLineView before any public method uses it.
     */
    public PLVWatchingFocusLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVWatchingFocusLandscapeLayout(Context context) {
        this(context, null);
    }

    public PLVWatchingFocusLandscapeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_watching_focus_landscape_layout, this);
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
        timeLineView = (PLVTimeLineLandscapeView) getHolder().f(R.id.plv_time_line_landscape_view);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * Re-renders the group already held without replacing it. This is useful once the time line
     * has a width, because the time line skips placement while its width is zero.
     */
    public void updateViewWithData() {
        timeLineView.updateViewWithData(this.focusGroup);
    }

    public void updateViewWithData(PLVWatchingFocusGroup focusGroup) {
        this.focusGroup = focusGroup;
        timeLineView.updateViewWithData(this.focusGroup);
    }

    /**
     * Does nothing if no point has been tapped yet, because the popup only exists after the first
     * showFocusPopupWindow.
     */
    public void hideWatchingFocusPopupWindow(){
        if(focusPopupWindow != null){
            focusPopupWindow.dismiss();
        }
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;

        // Because the time line is wired here and not in initEvent, point taps open the popup only
        // after a listener has been set on this layout.
        timeLineView.setOnViewActionListener(new PLVTimeLineLandscapeView.OnViewActionListener() {
            @Override
            public void onClickFocus(PLVTimePointLandscapeView view, PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean) {
                showFocusPopupWindow(view, focusGroup, focusBean);
            }
        });
    }

    /**
     * Shows the popup for one focus point and then reports it. On reuse the popup is dismissed
     * first, so showAsDropDown can re-anchor it to the newly tapped point.
     */
    private void showFocusPopupWindow(PLVTimePointLandscapeView anchorView, final PLVWatchingFocusGroup focusGroup, final PLVWatchingFocusBean focusBean) {
        if (this.focusPopupWindow == null) {
            this.focusPopupWindow = new PLVWatchingFocusPopupWindow(getContext());
            // This listener is registered only once, so the focusGroup it forwards is the one
            // captured on the first tap, and later taps reuse it. It reads the
            // onViewActionListener field at click time, so a listener set later is still reached.
            this.focusPopupWindow.setOnViewActionListener(new PLVWatchingFocusPopupWindow.OnViewActionListener() {
                @Override
                public void onClickFocus(PLVWatchingFocusBean bean) {
                    if (onViewActionListener == null) return;
                    onViewActionListener.onClickFocus(focusGroup, bean);
                }
            });
        } else {
            this.focusPopupWindow.dismiss();
        }

        // Both offsets are negated, shifting the popup left and up by 195 dp from the usual
        // below-anchor position. At density 3, 0.5 dp is 1.5 px, which truncates to 1, giving an x
        // offset of -1; the y offset is -585.
        int xoffInPx = -(int) ResUtils.dpToPx(0.5);
        int yoffInPx = -(int) ResUtils.dpToPx(195);
        this.focusPopupWindow.showAsDropDown(anchorView, xoffInPx, yoffInPx);

        // The data is filled in about 100 ms after showing, not before. The runnable reads the
        // focusPopupWindow field, which is non-null by then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                focusPopupWindow.updateViewWithData(focusBean);
            }
        }, 100);

        // The popup is shown even when no listener is set; only the report is skipped.
        if (onViewActionListener == null) return;
        onViewActionListener.onFocusPopupWindowShow(focusGroup, focusBean);
    }

    public interface OnViewActionListener {
        void onClickFocus(PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean);

        void onFocusPopupWindowShow(PLVWatchingFocusGroup focusGroup, PLVWatchingFocusBean focusBean);
    }
}
