package net.kd.appcommon.listener;

/**
 * 可设置加载状态的控件
 */
public interface OnLoadState {

    /**
     * 设置加载状态：true 时表示已加载完全部数据
     */
    void setLoadState(boolean state);

    /**
     * 获取加载状态
     */
    boolean getLoadState();
}
