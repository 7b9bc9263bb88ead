/*
 * Four argument-free callbacks covering success close, finish close, edit and delete.
 */
package net.vellarex.club.appsupplydemand.listener;

/**
 * 设置监听公共方法
 */
public interface OnSupplyDemandSelectEditListener {
    void onSuccessClose();

    void onFinishClose();

    void onEdit();

    void onDelete();
}
