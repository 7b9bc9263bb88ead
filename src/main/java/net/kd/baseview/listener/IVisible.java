/*
 * Lets a view report whether it is on screen and receive a callback when that changes.
 */
package net.kd.baseview.listener;

/**
 * 可见性
 */
public interface IVisible {

    /**
     * 是否在屏幕上可见
     */
    boolean isVisibleOnScreen();

    void onVisibleChanged(boolean isVisible);
}
