/*
 * Single callback a view receives when it is cleared; VerifyCodeInputView forwards it to its
 * embedded control.
 */
package net.kd.baseview.listener;

/**
 * 销毁监听：视图被清除时回调
 */
public interface OnDestroyListener {

    void onDestroy();
}
