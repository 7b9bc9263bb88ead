package net.kd.appcommon.proxy.impl;

import net.kd.appcommon.listener.OnKeyBoardListener;

/**
 * des:键盘代理接口
 */
public interface IKeyboardProxy {

    /**
     * 初始化
     */
    void init();

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 设置监听
     */
    @Deprecated
    void setListener(OnKeyBoardListener l);

    /**
     * 获取键盘是否已打开
     */
    boolean isShow();

    /**
     * 获取键盘高度
     */
    int getHeight();

    /**
     * 获取当前键盘高度
     */
    int getCurrentHeight();

}
