/*
 * Holds the OnDialogListener that a dialog reports its events to.
 */
package net.kd.basedialog.listener;

/**
 * 持有弹窗的事件监听
 */
public interface IBaseDialogListenerData {

    OnDialogListener getOnDialogListener();

    void setOnDialogListener(OnDialogListener listener);
}
