/*
 * Callbacks for the soft keyboard being shown or hidden.
 */
package net.kd.appcommon.listener;

/**
 * 软键盘显示与隐藏
 */
public interface OnKeyBoardListener {
    void onKeyBoardShow();

    void onKeyBoardHide();
}
