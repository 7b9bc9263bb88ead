/*
 * Records the user's latest request to show or close the floating window and forwards it to the
 * shared PLVFloatingPlayerManager singleton. Closing calls hide only when the manager reports the
 * window as showing.
 */
package com.easefun.polyv.livecloudclass.modules.media.floating;

import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;

/**
 * 云课堂的悬浮小窗，由依赖仓库按页面提供
 */
public class PLVLCFloatingWindow {
    // 用户是否要求显示悬浮窗
    private boolean isRequestingShowByUser;

    /**
     * 用户要求显示或关闭悬浮窗
     */
    public void showByUser(boolean show) {
        isRequestingShowByUser = show;
        if (show) {
            PLVFloatingPlayerManager.getInstance().show();
        } else if (PLVFloatingPlayerManager.getInstance().isFloatingWindowShowing()) {
            PLVFloatingPlayerManager.getInstance().hide();
        }
    }

    public boolean isRequestingShowByUser() {
        return isRequestingShowByUser;
    }
}
