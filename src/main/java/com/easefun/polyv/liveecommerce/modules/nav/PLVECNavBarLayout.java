/*
 * Navigation bar that holds the teacher and heat sub-views and turns taps on its close and share
 * buttons into listener callbacks. The constructor calls init, which runs initEvent to register
 * this view as the click listener of both buttons. onClick then routes each tap by view id to
 * whatever listener setOnViewActionListener stored. setShareViewVisible changes the share button
 * and the close button's spacing together.
 */
package com.easefun.polyv.liveecommerce.modules.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.module.modules.navbar.PLVNavBarLayout;
import com.easefun.polyv.liveecommerce.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVECNavBarLayout extends LinearLayout implements IView< WidgetHolder > , View.OnClickListener {
    //<editor-fold defaultstate="collapsed" desc="变量">
    //Holder
    private WidgetHolder holder = getHolder();

    //导航栏的按钮点击监听器
    private PLVNavBarLayout.OnViewActionListener onViewActionListener;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造">
    public PLVECNavBarLayout(Context context) {
        this(context, null);
    }

    public PLVECNavBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECNavBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument, so the AttributeSet has no effect here. The call must still
        // happen, or the buttons never get a click listener.
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IView接口">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvec_nav_bar_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Both buttons share this view as their listener, and onClick tells them apart by id.
        getHolder().$(R.id.plvec_iv_close).listener(this);
        getHolder().$(R.id.plvec_iv_share).listener(this);
    }

    @Override
    public void initData() {

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="暴露子模块">
    /**
     * 获取老师信息模块
     */
    public PLVECTeacherInfoView getPLVTeacherInfoView() {
        // Looks the child up by id in this bar's layout and returns it cast to its class.
        return getHolder().f(R.id.plvec_teacher_info, PLVECTeacherInfoView.class);
    }

    /**
     * 获取人气信息模块
     * @return 人气信息模块
     */
    public PLVECHeatInfoView getPLVHeatView() {
        return getHolder().f(R.id.plvec_heat_info, PLVECHeatInfoView.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="点击处理">
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // 关闭按钮
        if (R.id.plvec_iv_close == viewId) {
            // Taps are dropped while no listener is set, including after null has been stored.
            if (onViewActionListener != null) {
                onViewActionListener.onClose();
            }
        }
        // 分享按钮
        else if (R.id.plvec_iv_share == viewId) {
            if (onViewActionListener != null) {
                onViewActionListener.onShare();
            }
        }
    }

    public interface OnViewActionListener {
        void onClose();
    }

    /**
     * 设置导航栏的按钮点击监听器
     *
     * @param onViewActionListener 事件监听
     */
    public void setOnViewActionListener(PLVNavBarLayout.OnViewActionListener onViewActionListener) {
        // Replaces any earlier listener. Passing null stops both buttons from reporting.
        this.onViewActionListener = onViewActionListener;
    }
    //</editor-fold>

    //<editor-fold desc="分享按钮">
    /**
     * 设置分享按钮可见性
     *
     * @param visible 是否可见
     */
    public PLVECNavBarLayout setShareViewVisible(boolean visible) {
        // The close button's left margin follows share visibility: 12dp when share shows and 7dp
        // when it is hidden. Returns this so calls can be chained.
        getHolder().$(R.id.plvec_iv_share).visible(visible);
        getHolder().$(R.id.plvec_iv_close).marginLeftDp(visible ? 12 : 7);
        return this;
    }
    //</editor-fold>

    public void destroy() {

    }
}
