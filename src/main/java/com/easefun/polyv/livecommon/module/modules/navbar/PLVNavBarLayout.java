/*
 * Top navigation bar holding a teacher info view, a heat view, a close icon and a share icon. The
 * constructor runs init, which calls initLayout, initEvent and initData in that order. initEvent
 * routes clicks on both icons to onClick, which forwards them to the single OnViewActionListener
 * if one is set. Callers reach the child views through getPLVTeacherInfoView and getPLVHeatView,
 * and setShareViewVisible changes the heat view's spacing to match the share icon.
 */
package com.easefun.polyv.livecommon.module.modules.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVNavBarLayout extends LinearLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Set after the LinearLayout constructor returns, so the first getHolder call receives a null
     * holder.
     */
    private WidgetHolder holder = getHolder();

    //<editor-fold defaultstate="collapsed" desc="变量&初始化">
    private OnViewActionListener onViewActionListener;

    public PLVNavBarLayout(Context context) {
        this(context, null);
    }

    public PLVNavBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVNavBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is handed to init as its data argument, which init ignores before running the
        // three init hooks.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attachParent) {
        return WidgetHolder.initRootView(R.layout.plv_nav_bar_layout, PLVNavBarLayout.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, PLVNavBarLayout.this);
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

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生命周期">

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.iv_share).listener(this);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外API">
    public PLVTeacherInfoView getPLVTeacherInfoView() {
        return getHolder().f(R.id.plv_teacher_info, PLVTeacherInfoView.class);
    }

    public PLVHeatInfoView getPLVHeatView() {
        return getHolder().f(R.id.plv_heat_info, PLVHeatInfoView.class);
    }

    public PLVNavBarLayout setShareViewVisible(boolean visible) {
        getHolder().$(R.id.iv_share).visible(visible);
        // With the share icon shown, the heat view gets an 11 dp right margin; with it hidden, the
        // margin is 19 dp. Returning this lets calls be chained.
        getHolder().$(R.id.plv_heat_info).marginRightDp(visible ? 11 : 19);
        return this;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="操作View">
    @Override
    public void onClick(View v) {
        // The two icons are told apart by id, and a click with no listener set is dropped.
        if (R.id.iv_close == v.getId()) {
            if (onViewActionListener != null) {
                onViewActionListener.onClose();
            }
        } else if (R.id.iv_share == v.getId()) {
            if (onViewActionListener != null) {
                onViewActionListener.onShare();
            }
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外回调">
    public interface OnViewActionListener {
        void onClose();

        void onShare();
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns forwarding off.
     */
    public void setOnViewActionListener(OnViewActionListener listener) {
        this.onViewActionListener = listener;
    }
    //</editor-fold>

    public void destroy() {

    }

}
