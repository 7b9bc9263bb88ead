/*
 * Callback with no arguments for a tap on the input's right-side icon.
 */
package net.kd.functionwidget.editcell.listener;

/**
 * 点击输入框右侧的图标
 */
public interface OnRightIconListener {
    void onRightIconClick();
}
