/*
 * Implements the playback presenter as an in-memory player. It starts from the vid in the room's
 * channel config and tracks play flags, position, duration, speed and volume. Every change to play
 * state or position is published as a new PLVPlayInfoVO through updatePlayInfo, and seeks also
 * publish the new position. Call registerView before startPlay; destroy drops the view until
 * another registration.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.prsenter;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.contract.IPLVPlaybackPlayerContract;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;

/**
 * 回放播放器的 presenter：按频道配置的 vid 播放，管理进度、倍速和音量
 */
public class PLVPlaybackPlayerPresenter implements IPLVPlaybackPlayerContract.IPlaybackPlayerPresenter {
    private final IPLVLiveRoomDataManager liveRoomDataManager;
    private final IPLVPlaybackPlayerContract.PLVPlaybackPlayerData data = new IPLVPlaybackPlayerContract.PLVPlaybackPlayerData();
    private IPLVPlaybackPlayerContract.IPlaybackPlayerView view;
    private String vid;
    private boolean isPlaying;
    private boolean isInPlaybackState;
    private int volume = 100;
    private int duration;
    private int position;
    private float speed = 1f;

    public PLVPlaybackPlayerPresenter(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
        // The vid is read once here, so a vid set on the config after construction does not reach
        // this presenter; use setPlayerVid instead.
        this.vid = liveRoomDataManager.getConfig().getVid();
    }

    @Override
    public void registerView(IPLVPlaybackPlayerContract.IPlaybackPlayerView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void startPlay() {
        // With no registered view nothing starts and no state is published.
        if (view == null) {
            return;
        }
        data.getPlayerState().setValue(PLVPlayerState.PREPARING);
        view.onPreparing();
        // Every start, including one from setPlayerVidAndPlay, begins at position 0.
        position = 0;
        isInPlaybackState = true;
        isPlaying = true;
        data.getPlayerState().setValue(PLVPlayerState.PREPARED);
        view.onPrepared();
        // Published after PREPARED so observers get the playing flag and position 0 together.
        updatePlayInfo();
    }

    @Override
    public void pause() {
        isPlaying = false;
        updatePlayInfo();
    }

    @Override
    public void resume() {
        // Before the first start, or after destroy, resume publishes nothing.
        if (isInPlaybackState) {
            isPlaying = true;
            updatePlayInfo();
        }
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
        this.volume = volume;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getVideoCurrentPosition() {
        return position;
    }

    /**
     * 按进度比例 seek，如 progress 50、max 100 跳到总时长的一半
     */
    @Override
    public void seekTo(int progress, int max) {
        // Guards the division below; a max of 0 or less leaves the position and the published data
        // unchanged.
        if (max <= 0) {
            return;
        }
        // The product is computed in long so duration times progress cannot overflow int; for
        // example duration 600000, progress 50 and max 100 give 300000. The result is not clamped,
        // so progress above max moves past duration.
        position = (int) ((long) duration * progress / max);
        // Published before the play info, so observers of the seek result see it first.
        data.getSeekCompleteVO().setValue(position);
        updatePlayInfo();
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        // Stored as given with no range check; the default is 1.
        this.speed = speed;
    }

    @Override
    public void setPlayerVid(String vid) {
        this.vid = vid;
    }

    @Override
    public void setPlayerVidAndPlay(String vid) {
        setPlayerVid(vid);
        // Reuses startPlay, so without a registered view only the vid changes.
        startPlay();
    }

    @Override
    public String getSessionId() {
        // Both the session id and the file id are the current vid.
        return vid;
    }

    @Override
    public String getFileId() {
        return vid;
    }

    @Override
    public IPLVPlaybackPlayerContract.PLVPlaybackPlayerData getData() {
        return data;
    }

    @Override
    public void destroy() {
        // LiveData values are left as published, so observers keep the last play info after
        // destroy.
        isPlaying = false;
        isInPlaybackState = false;
        view = null;
    }

    private void updatePlayInfo() {
        // A new object each time, so observers never see an earlier value change under them.
        data.getPlayInfoVO().setValue(new PLVPlayInfoVO(position, duration, isPlaying));
    }
}
