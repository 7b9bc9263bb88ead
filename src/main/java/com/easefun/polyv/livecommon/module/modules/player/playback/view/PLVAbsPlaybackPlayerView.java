/*
 * Base view for the playback player contract. It keeps the presenter passed to setPresenter and
 * otherwise does nothing: the video view and watermark getters return null, and the preparing and
 * buffering callbacks are empty. Subclasses override only what they use, and callers of the two
 * getters must cope with null.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.view;

import com.easefun.polyv.livecommon.module.modules.player.playback.contract.IPLVPlaybackPlayerContract;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;
import com.easefun.polyv.livescenes.playback.video.PolyvPlaybackVideoView;

/**
 * 回放播放器 view 的空实现，使用方只覆写需要的回调
 */
public abstract class PLVAbsPlaybackPlayerView implements IPLVPlaybackPlayerContract.IPlaybackPlayerView {
    /**
     * Null until setPresenter is called; getPresenter returns it as stored.
     */
    private IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter presenter;

    @Override
    public void setPresenter(IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public PolyvPlaybackVideoView getPlaybackVideoView() {
        return null;
    }

    @Override
    public IPLVWatermarkView getWatermarkView() {
        return null;
    }

    @Override
    public void onPreparing() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onBufferEnd() {
    }
}
