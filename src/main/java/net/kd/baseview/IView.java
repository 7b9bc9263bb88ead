/*
 * Setup contract shared by screens and custom views, typed by the holder that getHolder returns;
 * initRootView may give either a layout id or a View.
 */
package net.kd.baseview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图：Activity、Fragment、Dialog、PopupWindow和自定义View通过它初始化布局、事件、数据
 *
 * @param <V> 视图的holder
 */
public interface IView<V> {

    /**
     * 根布局：布局id或View
     */
    Object initRootView(LayoutInflater inflater, ViewGroup container);

    View getRootView();

    V getHolder();

    /**
     * 初始化：依次初始化布局、事件、数据
     */
    void init(Object data);

    void initLayout();

    void initEvent();

    void initData();
}
