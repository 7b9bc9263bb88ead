/*
 * Callback that receives true when the watched target becomes visible and false when it stops
 * being visible.
 */
package net.kd.appbase.listener;

public interface OnVisibleChangedListener{
    /**
     * 可见状态切换
     */
    void onVisibleChanged(boolean isBecomeVisible);
}
