/*
 * Shows a tip bar that prompts a nickname change. Clicks on the edit icon or tip text are
 * forwarded to the listener as an edit. The close icon hides the bar, records that it was
 * dismissed, then notifies the listener. show() makes the bar visible and hides it again after 5
 * seconds. hadClose() reports only an explicit close, not the timed hide.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easefun.polyv.livecloudclass.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVLCChangeNicknameTipView extends LinearLayout
implements IView<WidgetHolder>, View.OnClickListener {

    // <editor-fold desc="变量">
    private OnViewActionListener onViewActionListener;
    private boolean hadClose;
    // </editor-fold>

    // <editor-fold desc="通用生命周期">
    public PLVLCChangeNicknameTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs passed here are handed to init, whose shown steps do not read them.
        init(attrs);
    }

    public PLVLCChangeNicknameTipView(Context context) {
        this(context, null);
    }

    public PLVLCChangeNicknameTipView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    // </editor-fold>

    // <editor-fold desc="通用实现">
    private WidgetHolder holder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.plv_change_nickname_tip_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_edit).listener(this);
        getHolder().$(R.id.tv_tip).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The edit icon and the tip text trigger the same edit action.
        if (v.getId() == R.id.iv_edit || v.getId() == R.id.tv_tip) {
            if (onViewActionListener != null) {
                onViewActionListener.onClickEdit(v);
            }
        } else if (v.getId() == R.id.iv_close) {
            // close() runs first, so the listener already sees hadClose() as true.
            close();
            if (onViewActionListener != null) {
                onViewActionListener.onClickClose(v);
            }
        }
    }


    @Override
    public void initData() {

    }
    // </editor-fold>

    // <editor-fold desc="对外public方法">
    public void show() {
        setVisibility(VISIBLE);

        // The timed hide only changes visibility and does not set hadClose.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 5000);
    }

    public boolean hadClose() {
        return hadClose;
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public void close() {
        // This is the only place the dismissed flag is set, and it is never cleared here.
        hadClose = true;
        setVisibility(GONE);
    }
    // </editor-fold>

    // <editor-fold desc="监听回调">
    public interface OnViewActionListener {
        /**
         * 点击编辑
         */
        void onClickEdit(View view);
        /**
         * 点击关闭
         */
        void onClickClose(View view);
    }
    // </editor-fold>
}
