/*
 * Base view for the live player contract with no-op callbacks and null accessors, so a subclass
 * overrides only what it needs. It stores the presenter handed over during registerView and
 * exposes it through getPresenter.
 */
package com.easefun.polyv.livecommon.module.modules.player.live.view;

import com.easefun.polyv.livecommon.module.modules.player.live.contract.IPLVLivePlayerContract;
import com.easefun.polyv.livescenes.video.PolyvLiveVideoView;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;

/**
 * 直播播放器 view 的空实现，使用方只覆写需要的回调
 */
public abstract class PLVAbsLivePlayerView implements IPLVLivePlayerContract.ILivePlayerView {
    private IPLVLivePlayerContract.ILivePlayerPresenter presenter;

    @Override
    public void setPresenter(IPLVLivePlayerContract.ILivePlayerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Null until a presenter registers this view.
     */
    public IPLVLivePlayerContract.ILivePlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public PolyvLiveVideoView getLiveVideoView() {
        // Returning null makes the live presenter report width 0 to the prepare callbacks;
        // override it to supply a real view.
        return null;
    }

    @Override
    public IPLVWatermarkView getWatermarkView() {
        return null;
    }

    @Override
    public void onPreparing(int width) {
    }

    @Override
    public void onPrepared(int width) {
    }

    @Override
    public void onSubVideoViewDoubleClick(boolean isDoubleClick) {
    }
}
