/*
 * Callbacks for loading more entries and clicking one by position.
 */
package net.vellarex.club.live.listener;

/**
 * 直播间合集弹窗监听器
 */
public interface OnLiveCompilationDialogListener {
    void load();

    void click(int mPosition);
}
