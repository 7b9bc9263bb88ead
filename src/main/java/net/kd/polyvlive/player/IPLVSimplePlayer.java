/*
 * Common control surface for a live player and a replay player, built on Polyv SDK types. init
 * takes the room data manager the player works from. Callers then drive playback, speed, seeking,
 * quality, lines and mic-linking through it, and observe state through LiveData or registered
 * listeners. destroy ends its use.
 */
package net.kd.polyvlive.player;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.mediasdk.example.widget.media.IIjkVideoView;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.List;

/**
 * 简易播放器接口：直播播放器与回放播放器共用的控制方法
 */
public interface IPLVSimplePlayer {

    // <editor-fold defaultstate="collapsed" desc="初始化与播放控制">
    /**
     * 用外部的直播间数据管理器初始化播放器
     */
    void init(IPLVLiveRoomDataManager liveRoomDataManager);

    void startPlay();

    void pause();

    void resume();

    boolean isInPlaybackState();

    boolean isPlaying();

    void setPlayerVolume(int volume);

    int getPlayerVolume();

    void destroy();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="状态监听">
    LiveData<PLVPlayerState> getPlayerState();

    /**
     * Takes a generic data-changed listener typed to the player state, the same state type that
     * getPlayerState publishes as LiveData.
     */
    void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> onDataChangedListener);

    void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> onDataChangedListener);

    /**
     * first：讲师是否开启连麦，second：是否音频连麦
     */
    void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> onDataChangedListener);

    void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener onRTCPlayEventListener);

    /**
     * OnViewActionListener declares no callbacks, so any object implementing that empty interface
     * is accepted here.
     */
    void setOnViewActionListener(OnViewActionListener onViewActionListener);
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="回放">
    LiveData<PLVPlayInfoVO> getLivePlayInfoVO();

    /**
     * Live and replay play info come as two separate LiveData streams of the same type; this is
     * the replay one.
     */
    LiveData<PLVPlayInfoVO> getPlaybackPlayInfoVO();

    String getFileId();

    String getSessionId();

    void changePlaybackVidAndPlay(String vid);

    void changePlaybackVid(String vid);

    /**
     * Speed is a float, while positions and duration below are ints.
     */
    float getSpeed();

    void setSpeed(float speed);

    int getVideoCurrentPosition();

    int getDuration();

    void seekTo(int msec, int playsourceId);
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="播放模式、清晰度、线路">
    int getMediaPlayMode();

    void changeMediaPlayMode(int mode);

    IIjkVideoView getIIjkVideoView();

    int getBitratePos();

    void changeBitRate(int pos);

    List<PolyvDefinitionVO> getBitrateVO();

    int getLinesCount();

    void changeLines(int lines);

    int getLinesPos();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="连麦">
    void updateWhenJoinRTC(int mode);

    void updateWhenLeaveRTC();

    void updateWhenJoinLinkMic();

    void updateWhenLeaveLinkMic();

    void switchLowLatencyMode(boolean enable);

    boolean isCurrentLowLatencyMode();

    void notifyRTCPrepared();
    // </editor-fold>

    /**
     * 播放器视图的操作回调
     */
    interface OnViewActionListener {
    }
}
