package net.kd.basewindow;

/**
 * 弹出窗口(PopupWindow)
 */
public interface IWindow {
}
