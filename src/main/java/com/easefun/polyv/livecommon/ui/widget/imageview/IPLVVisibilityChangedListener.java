/*
 * Callback that receives a view's new visibility value, such as View.VISIBLE, for listeners to
 * implement.
 */
package com.easefun.polyv.livecommon.ui.widget.imageview;

/**
 * 视图可见性变化的回调，参数为 View.VISIBLE 等
 */
public interface IPLVVisibilityChangedListener {
    void onChanged(int visibility);
}
