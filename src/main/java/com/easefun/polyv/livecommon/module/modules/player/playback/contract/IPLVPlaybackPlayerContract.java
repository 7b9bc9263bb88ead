/*
 * Pairs a playback player view with its presenter. registerView links both ways, and the presenter
 * drives the view through prepare and buffer callbacks. Play position and duration, player state
 * and seek results are published through PLVPlaybackPlayerData, whose three LiveData holders exist
 * from creation and start empty.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.contract;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;
import com.easefun.polyv.livescenes.playback.video.PolyvPlaybackVideoView;

/**
 * 回放播放器的 view 与 presenter
 */
public interface IPLVPlaybackPlayerContract {

    interface IPlaybackPlayerView {
        void setPresenter(IPlaybackPlayerPresenter presenter);

        PolyvPlaybackVideoView getPlaybackVideoView();

        IPLVWatermarkView getWatermarkView();

        void onPreparing();

        void onPrepared();

        void onBufferStart();

        void onBufferEnd();
    }

    interface IPlaybackPlayerPresenter {
        void registerView(IPlaybackPlayerView view);

        void init();

        void startPlay();

        void pause();

        void resume();

        boolean isInPlaybackState();

        boolean isPlaying();

        void setPlayerVolume(int volume);

        /**
         * Duration and current position share one unit, milliseconds, since the presenter derives
         * seek positions from duration and publishes them as the millisecond seek result.
         */
        int getDuration();

        int getVideoCurrentPosition();

        /**
         * progress is read as a fraction of max, not as a time; the presenter ignores a max of 0
         * or less.
         */
        void seekTo(int progress, int max);

        float getSpeed();

        void setSpeed(float speed);

        /**
         * Only stores the vid; setPlayerVidAndPlay is the variant that also restarts playback from
         * position 0.
         */
        void setPlayerVid(String vid);

        void setPlayerVidAndPlay(String vid);

        /**
         * The presenter returns the current vid for both this and getFileId.
         */
        String getSessionId();

        String getFileId();

        PLVPlaybackPlayerData getData();

        void destroy();
    }

    /**
     * 回放播放器的数据
     */
    class PLVPlaybackPlayerData {
        private final MutableLiveData<PLVPlayerState> playerState = new MutableLiveData<>();
        private final MutableLiveData<PLVPlayInfoVO> playInfoVO = new MutableLiveData<>();
        // seek 完成后的位置（毫秒）
        private final MutableLiveData<Integer> seekCompleteVO = new MutableLiveData<>();

        public MutableLiveData<PLVPlayerState> getPlayerState() {
            return playerState;
        }

        public MutableLiveData<PLVPlayInfoVO> getPlayInfoVO() {
            return playInfoVO;
        }

        public MutableLiveData<Integer> getSeekCompleteVO() {
            return seekCompleteVO;
        }
    }
}
