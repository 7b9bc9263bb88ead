/*
 * Single player-view contract for live and playback screens. Common playback and view methods come
 * first. A live group follows, covering mode, bitrate, lines, low latency and link-mic or RTC
 * updates, then a playback group covering duration, position, seeking, speed and video switching.
 * Actions the view wants the host to handle go out through OnViewActionListener, and
 * PLVECCommonVideoLayout implements the whole contract, mostly by passing calls on to a wrapped
 * player.
 */
package com.easefun.polyv.liveecommerce.modules.player;

import android.graphics.Rect;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.lifecycle.LiveData;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.linkmic.PLVLinkMicConstant;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.List;

/**
 * 直播带货的播放器布局：直播和回放共用
 */
public interface IPLVECVideoLayout {

    void init(IPLVLiveRoomDataManager liveRoomDataManager);

    void startPlay();

    void pause();

    void resume();

    boolean isPlaying();

    void setPlayerVolume(int volume);

    int getPlayerVolume();

    void destroy();

    /**
     * Matches View.dispatchTouchEvent, so an implementing view already satisfies it.
     */
    boolean dispatchTouchEvent(MotionEvent ev);

    /**
     * 视频显示区域
     */
    void setVideoViewRect(Rect rect);

    /**
     * 暖场或广告等子视频是否在显示
     */
    boolean isSubVideoViewShow();

    /**
     * 子视频的跳转链接，没有时为空字符串
     */
    String getSubVideoViewHerf();

    /**
     * PLVECCommonVideoLayout returns the same logo and anchor instances for its whole life.
     */
    PLVPlayerLogoView getLogoView();

    PLVSwitchViewAnchorLayout getPlayerSwitchAnchorLayout();

    LiveData<PLVPlayerState> getPlayerState();

    /**
     * Listeners are added rather than replaced; the common layout passes them on to its player.
     */
    void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> listener);

    /**
     * Holds a single listener; in the common layout a later call replaces the earlier one.
     */
    void setOnViewActionListener(OnViewActionListener listener);

    // <editor-fold defaultstate="collapsed" desc="直播">
    int getMediaPlayMode();

    void changeMediaPlayMode(int mediaPlayMode);

    int getBitratePos();

    void changeBitRate(int bitratePos);

    List<PolyvDefinitionVO> getBitrateVO();

    int getLinesCount();

    int getLinesPos();

    void changeLines(int linesPos);

    boolean isCurrentLowLatencyMode();

    /**
     * The common layout reports the player's resulting mode through acceptOnLowLatencyChange right
     * after switching.
     */
    void switchLowLatencyMode(boolean isLowLatency);

    void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> listener);

    void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener);

    void updateWhenJoinRTC(int linkMicLayoutLandscapeWidth);

    void updateWhenLeaveRTC();

    void updateWhenJoinLinkMic();

    void updateWhenLeaveLinkMic();

    void notifyRTCPrepared();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="回放">
    int getDuration();

    int getVideoCurrentPosition();

    void seekTo(int progress, int max);

    float getSpeed();

    void setSpeed(float speed);

    void changePlaybackVidAndPlay(String vid);

    String getSessionId();

    String getFileId();

    /**
     * 直播时为 null
     */
    LiveData<PLVPlayInfoVO> getPlaybackPlayInfoVO();

    void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> listener);
    // </editor-fold>

    interface OnViewActionListener {
        /**
         * 关闭悬浮窗
         */
        void onCloseFloatingAction();

        void onShowMoreLayoutAction();

        void acceptVideoSize(boolean isLandscape);

        void acceptOnLowLatencyChange(boolean isLowLatency);

        void acceptNetworkQuality(PLVLinkMicConstant.NetworkQuality quality);
    }
}
