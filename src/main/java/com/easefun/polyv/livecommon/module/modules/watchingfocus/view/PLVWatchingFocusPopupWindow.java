/*
 * A popup showing one watching-focus entry's image, text and time. Tapping its watch text
 * dismisses it, marks it closed and hands the shown entry to the listener. Callers fill it with
 * updateViewWithData and can ask hadClose afterwards whether it was closed by that tap.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;

/**
 * 包名: com.easefun.polyv.livecommon.module.modules.watchingfocus.view;
 */
public class PLVWatchingFocusPopupWindow extends BasePopUpWindow<CommonHolder> {

    public PLVWatchingFocusPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.plv_watching_focus_popup_window;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_watching_landscap).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before this popup checks its own id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_watching_landscap) {
            // Set before dismiss and never cleared in this class, so once true it stays true for
            // this instance.
            hadClose = true;
            dismiss();
            if (onViewActionListener != null) {
                // Passes the entry from the last updateViewWithData call, or null if no such call
                // was made.
                onViewActionListener.onClickFocus(focusBean);
            }
        }
    }

    private PLVWatchingFocusBean focusBean;

    public boolean hadClose() {
        return hadClose;
    }

    private boolean hadClose;

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void updateViewWithData(PLVWatchingFocusBean focusBean) {
        this.focusBean = focusBean;
        // focusBean must be non-null because its fields are read directly. It is stored first so
        // that a later click reports this entry.
        Glide.with(getRootView().getContext())
                .load(focusBean.image)
                .into(f(R.id.iv_image_landscape,ImageView.class));
        $(R.id.tv_text_landscape).text(focusBean.text);
        $(R.id.tv_time_landscape).text(focusBean.time);
    }

    private OnViewActionListener onViewActionListener;

    public interface OnViewActionListener {
        void onClickFocus(PLVWatchingFocusBean data);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

}
