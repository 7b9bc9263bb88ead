package net.kd.appcommon.proxy.impl;

/**
 * des:进度条代理接口
 */
public interface ILoadingProxy {

    /**
     * 显示
     *
     * @param cancelable 是否可点击返回按钮取消
     */
    void show(boolean cancelable);

    /**
     * 隐藏
     */
    void close();
}
