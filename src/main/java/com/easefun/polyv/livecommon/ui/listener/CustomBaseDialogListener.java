/*
 * Implementers must supply both methods; neither side has a default.
 */
package com.easefun.polyv.livecommon.ui.listener;

/**
 * CustomBaseDialog 左右按钮的点击回调，参数是按钮上的 tag
 */
public interface CustomBaseDialogListener {
    void onLeft(Object tag);

    void onRight(Object tag);
}
