package net.kd.appcommon.listener;

/**
 * 可设置加载状态的控件
 */
public interface OnLoadState {
    void setLoadState(boolean state);
}
