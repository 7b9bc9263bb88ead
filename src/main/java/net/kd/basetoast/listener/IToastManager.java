package net.kd.basetoast.listener;

/**
 * Toast 管理
 */
public interface IToastManager {

    /** 显示 */
    IToastManager show(Object content);

    /** 显示 */
    IToastManager show(Object content, IToastStyle2 style);

    /** 取消 */
    IToastManager cancel();

    /** 设置自定义View */
    IToastManager setView(Object view);
}
