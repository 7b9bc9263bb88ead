/*
 * The confirm and cancel buttons of UpdateTipsView call onConfirm and onCancel respectively.
 */
package net.kd.businessyunxiupdate.listener;

/**
 * 更新相关弹窗的按钮动作
 */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();

    void onClose();
}
