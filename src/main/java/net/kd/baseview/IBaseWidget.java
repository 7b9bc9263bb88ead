/*
 * Setup hooks a custom widget implements, one per stage; init takes an arbitrary data object.
 */
package net.kd.baseview;

import android.util.AttributeSet;

/**
 * 自定义控件：从xml属性初始化，再依次初始化布局、事件、数据
 */
public interface IBaseWidget {

    void init(Object data);

    void initAttr(AttributeSet attrs);

    void initLayout();

    void initEvent();

    void initData();
}
