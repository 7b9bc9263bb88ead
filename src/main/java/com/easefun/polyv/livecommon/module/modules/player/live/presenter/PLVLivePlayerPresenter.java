/*
 * Implements the live player presenter as an in-memory state holder: it keeps playing flags,
 * volume, play mode, bitrate and line positions, and publishes player state through
 * PLVLivePlayerData. The call order is registerView, init, then startPlay. startPlay walks the
 * view through PREPARING and then PREPARED in one go. After that, pause, resume and stop only
 * toggle flags, and stop also publishes LIVE_STOP. destroy drops the view, so startPlay does
 * nothing until a view is registered again.
 */
package com.easefun.polyv.livecommon.module.modules.player.live.presenter;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.live.contract.IPLVLivePlayerContract;
import com.easefun.polyv.livescenes.video.PolyvLiveVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播播放器的 presenter：管理播放状态、音量、播放模式、清晰度和线路
 */
public class PLVLivePlayerPresenter implements IPLVLivePlayerContract.ILivePlayerPresenter {
    // 播放模式：视频
    public static final int MEDIA_PLAY_MODE_VIDEO = 0;

    private final IPLVLiveRoomDataManager liveRoomDataManager;
    private final IPLVLivePlayerContract.PLVLivePlayerData data = new IPLVLivePlayerContract.PLVLivePlayerData();
    private IPLVLivePlayerContract.ILivePlayerView view;
    private boolean isPlaying;
    private boolean isInPlaybackState;
    private int volume = 100;
    private int mediaPlayMode = MEDIA_PLAY_MODE_VIDEO;
    private int bitratePos;
    private int linesPos;
    private boolean needGestureDetector = true;

    public PLVLivePlayerPresenter(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    @Override
    public void registerView(IPLVLivePlayerContract.ILivePlayerView view) {
        // Links both ways, and the presenter keeps a strong reference to the view until destroy.
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void init() {
        // Sets NO_LIVE through setValue, so init must run on the main thread, like the other state
        // updates here.
        data.getPlayerState().setValue(PLVPlayerState.NO_LIVE);
    }

    @Override
    public void startPlay(boolean isLowLatency) {
        // Before registerView or after destroy there is no view, and startPlay returns without
        // touching any state.
        if (view == null) {
            return;
        }
        PolyvLiveVideoView videoView = view.getLiveVideoView();
        // The width is read once and passed to both callbacks; with no video view it is 0, and a
        // view not yet laid out also reports 0.
        int width = videoView == null ? 0 : videoView.getWidth();
        // Both values go out through setValue in the same call, so an active observer receives
        // PREPARING and then PREPARED in order, while an inactive observer later sees only
        // PREPARED.
        data.getPlayerState().setValue(PLVPlayerState.PREPARING);
        view.onPreparing(width);
        isInPlaybackState = true;
        isPlaying = true;
        data.getPlayerState().setValue(PLVPlayerState.PREPARED);
        view.onPrepared(width);
    }

    @Override
    public void pause() {
        // Keeps isInPlaybackState true so that resume can set playing again.
        isPlaying = false;
    }

    @Override
    public void resume() {
        // 停止后不能恢复，需重新 startPlay
        if (isInPlaybackState) {
            isPlaying = true;
        }
    }

    @Override
    public void stop() {
        isPlaying = false;
        isInPlaybackState = false;
        // Publishes LIVE_STOP rather than NO_LIVE, so observers can tell a stop from the initial
        // state.
        data.getPlayerState().setValue(PLVPlayerState.LIVE_STOP);
    }

    @Override
    public boolean isInPlaybackState() {
        return isInPlaybackState;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void setPlayerVolume(int volume) {
        // Stored as given with no range check; the default is 100.
        this.volume = volume;
    }

    public int getPlayerVolume() {
        return volume;
    }

    @Override
    public int getMediaPlayMode() {
        return mediaPlayMode;
    }

    @Override
    public void changeMediaPlayMode(int mediaPlayMode) {
        // Any int is accepted; only 0 is named here, as MEDIA_PLAY_MODE_VIDEO.
        this.mediaPlayMode = mediaPlayMode;
    }

    @Override
    public int getBitratePos() {
        return bitratePos;
    }

    @Override
    public void changeBitRate(int pos) {
        // The position is stored without checking it against getBitrateVO, which returns an empty
        // list.
        this.bitratePos = pos;
    }

    @Override
    public List<PolyvDefinitionVO> getBitrateVO() {
        // A new empty list on each call, so callers can change it without affecting the presenter.
        return new ArrayList<>();
    }

    @Override
    public int getLinesCount() {
        // Always one line, so the only position in range is 0; changeLines still stores any value
        // it is given.
        return 1;
    }

    @Override
    public int getLinesPos() {
        return linesPos;
    }

    @Override
    public void changeLines(int pos) {
        this.linesPos = pos;
    }

    @Override
    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    @Override
    public IPLVLivePlayerContract.PLVLivePlayerData getData() {
        return data;
    }

    @Override
    public void destroy() {
        // Leaves the LiveData values as they were, so observers keep the last published state
        // after destroy.
        isPlaying = false;
        isInPlaybackState = false;
        view = null;
    }
}
