/*
 * A clickable landscape control that inflates its layout through WidgetHolder. It reports any tap
 * on itself to a single registered listener, with no data and no indication of which part was
 * touched.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

/**
 * 包名: com.easefun.polyv.livecommon.module.modules.watchingfocus.view;
 */
public class PLVWatchingFocusController extends LinearLayout
        implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Field initialisers run after the superclass constructor returns and before the constructor
     * body calls init, so this holder is already assigned when the setup methods run.
     */
    private WidgetHolder holder = getHolder();

    public PLVWatchingFocusController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVWatchingFocusController(Context context) {
        this(context, null);
    }

    public PLVWatchingFocusController(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_watching_focus_landscape_controller, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The whole view is the click target, so taps on any child that does not consume them
        // reach onClick.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the tap is dropped silently.
        if (onViewActionListener != null) {
            onViewActionListener.onClick();
        }
    }

    private OnViewActionListener onViewActionListener;

    public interface OnViewActionListener {
        void onClick();
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

}
