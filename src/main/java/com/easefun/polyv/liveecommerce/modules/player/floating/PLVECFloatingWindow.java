/*
 * Holds the floating window's player view, the live room it belongs to and the user's show
 * request, and drives the shared floating player manager singleton to show or hide it.
 */
package com.easefun.polyv.liveecommerce.modules.player.floating;

import android.view.View;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;

/**
 * 直播带货的悬浮小窗，由依赖仓库按页面提供
 */
public class PLVECFloatingWindow {
    private View contentView;
    private IPLVLiveRoomDataManager liveRoomDataManager;
    // 用户是否要求显示悬浮窗
    private boolean isRequestingShowByUser;

    /**
     * 悬浮窗里显示的内容（播放器）
     */
    public void bindContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setLiveRoomData(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    /**
     * 悬浮窗是否属于这个直播间
     */
    public boolean isMy(IPLVLiveRoomDataManager liveRoomDataManager) {
        // Compares identity, so only the exact instance passed to setLiveRoomData matches; a null
        // argument never matches, even when nothing was set.
        return liveRoomDataManager != null && this.liveRoomDataManager == liveRoomDataManager;
    }

    public void showByUser(boolean show) {
        isRequestingShowByUser = show;
        // The request flag is stored first either way; showing needs a bound content view, and
        // hiding calls the manager only when it reports the window as showing.
        if (show && contentView != null) {
            PLVFloatingPlayerManager.getInstance().show();
        } else if (!show && PLVFloatingPlayerManager.getInstance().isFloatingWindowShowing()) {
            PLVFloatingPlayerManager.getInstance().hide();
        }
    }

    public boolean isRequestingShowByUser() {
        return isRequestingShowByUser;
    }

    public void setRequestShowByUser(boolean requestShowByUser) {
        this.isRequestingShowByUser = requestShowByUser;
    }
}
