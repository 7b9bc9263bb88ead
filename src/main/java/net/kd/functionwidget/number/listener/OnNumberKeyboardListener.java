/*
 * Called once per key press with the key already sorted by NumberResultInfo.
 */
package net.kd.functionwidget.number.listener;

import net.kd.functionwidget.number.bean.NumberResultInfo;

/**
 * 数字键盘按键
 */
public interface OnNumberKeyboardListener {
    void onKeyboardEvent(NumberResultInfo resultInfo);
}
