/*
 * Pairs a live player view with its presenter. The presenter calls registerView, which links both
 * ways, and then drives the view through onPreparing and onPrepared. Player state and link-mic
 * state are published through PLVLivePlayerData, whose LiveData holders are created once per data
 * object.
 */
package com.easefun.polyv.livecommon.module.modules.player.live.contract;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.watermark.IPLVWatermarkView;
import com.easefun.polyv.livescenes.video.PolyvLiveVideoView;

import java.util.List;

/**
 * 直播播放器的 view 与 presenter
 */
public interface IPLVLivePlayerContract {

    interface ILivePlayerView {
        /**
         * Called by the presenter during registration so the view can call back into it.
         */
        void setPresenter(ILivePlayerPresenter presenter);

        /**
         * May return null; the presenter then reports a width of 0 in the prepare callbacks.
         */
        PolyvLiveVideoView getLiveVideoView();

        IPLVWatermarkView getWatermarkView();

        /**
         * 开始准备播放
         */
        void onPreparing(int width);

        /**
         * 准备完成，开始播放
         */
        void onPrepared(int width);

        void onSubVideoViewDoubleClick(boolean isDoubleClick);
    }

    interface ILivePlayerPresenter {
        void registerView(ILivePlayerView view);

        void init();

        void startPlay(boolean isLowLatency);

        void pause();

        void resume();

        void stop();

        boolean isInPlaybackState();

        boolean isPlaying();

        void setPlayerVolume(int volume);

        /**
         * Modes are plain ints; the presenter defines 0 as video.
         */
        int getMediaPlayMode();

        void changeMediaPlayMode(int mediaPlayMode);

        int getBitratePos();

        void changeBitRate(int pos);

        List<PolyvDefinitionVO> getBitrateVO();

        int getLinesCount();

        int getLinesPos();

        void changeLines(int pos);

        void setNeedGestureDetector(boolean need);

        PLVLivePlayerData getData();

        void destroy();
    }

    /**
     * 直播播放器的数据
     */
    class PLVLivePlayerData {
        /**
         * Holds no value until a presenter sets one; the live presenter's init sets NO_LIVE.
         */
        private final MutableLiveData<PLVPlayerState> playerState = new MutableLiveData<>();
        // first：讲师是否开启连麦，second：是否音频连麦
        private final MutableLiveData<Pair<Boolean, Boolean>> linkMicState = new MutableLiveData<>();

        public MutableLiveData<PLVPlayerState> getPlayerState() {
            return playerState;
        }

        public MutableLiveData<Pair<Boolean, Boolean>> getLinkMicState() {
            return linkMicState;
        }
    }
}
