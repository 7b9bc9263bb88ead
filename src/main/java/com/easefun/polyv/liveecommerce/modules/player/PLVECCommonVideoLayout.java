/*
 * Shared base for the e-commerce player views. It puts a player, which must also be a View, inside
 * a PLVSwitchViewAnchorLayout and lays a PLVPlayerLogoView over the whole frame. Almost every
 * IPLVECVideoLayout call is handed straight to that player; only view placement, the logo and
 * anchor getters, the listener field and the sub-video answers are handled here. The class is
 * abstract and its constructor package-private, so subclasses in this package choose the player,
 * and the player, anchor and logo are fixed at construction.
 */
package com.easefun.polyv.liveecommerce.modules.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.easefun.polyv.businesssdk.model.video.PolyvDefinitionVO;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.util.List;

import net.kd.polyvlive.player.IPLVSimplePlayer;

/**
 * 直播带货播放器布局的公共部分：播放器放在可切换位置的容器里，播放控制交给播放器
 */
abstract class PLVECCommonVideoLayout extends FrameLayout implements IPLVECVideoLayout {
    /**
     * Visible to subclasses; every delegating method below goes through it.
     */
    protected final IPLVSimplePlayer player;
    private final PLVSwitchViewAnchorLayout switchAnchorLayout;
    private final PLVPlayerLogoView logoView;
    /**
     * Null until setOnViewActionListener is called; switchLowLatencyMode checks it before use.
     */
    protected OnViewActionListener onViewActionListener;

    PLVECCommonVideoLayout(Context context, IPLVSimplePlayer player) {
        super(context);
        this.player = player;
        switchAnchorLayout = new PLVSwitchViewAnchorLayout(context);
        // The cast requires the player object to be a View; anything else fails here with
        // ClassCastException.
        switchAnchorLayout.addView((View) player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(switchAnchorLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the anchor, so FrameLayout draws it on top; as a sibling rather than a child
        // of the anchor, it keeps filling the whole frame when setVideoViewRect moves the video.
        logoView = new PLVPlayerLogoView(context);
        addView(logoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager) {
        // Passes the room data straight to the player; nothing in this class reads it.
        player.init(liveRoomDataManager);
    }

    @Override
    public void startPlay() {
        player.startPlay();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setPlayerVolume(int volume) {
        player.setPlayerVolume(volume);
    }

    @Override
    public int getPlayerVolume() {
        return player.getPlayerVolume();
    }

    @Override
    public void destroy() {
        // Only the player is released; the anchor and logo stay attached to this layout.
        player.destroy();
    }

    /**
     * 视频显示在 rect 指定的区域内
     */
    @Override
    public void setVideoViewRect(Rect rect) {
        // Only width, height, left and top are used: a rect of (0, 200, 1080, 808) gives a 1080 by
        // 608 box with a 200 px top margin.
        LayoutParams layoutParams = new LayoutParams(rect.width(), rect.height());
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        // New params replace the old ones on each call; with no gravity set, FrameLayout places
        // the box at the top-left plus these margins.
        switchAnchorLayout.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isSubVideoViewShow() {
        // This layout shows no sub-video, so the answer is always false and the link below is
        // always empty.
        return false;
    }

    @Override
    public String getSubVideoViewHerf() {
        return "";
    }

    @Override
    public PLVPlayerLogoView getLogoView() {
        return logoView;
    }

    @Override
    public PLVSwitchViewAnchorLayout getPlayerSwitchAnchorLayout() {
        // Returns the anchor built in the constructor, which holds the player view.
        return switchAnchorLayout;
    }

    @Override
    public LiveData<PLVPlayerState> getPlayerState() {
        // The player owns the state; this layout keeps no state of its own.
        return player.getPlayerState();
    }

    @Override
    public void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> listener) {
        // Registration goes straight to the player.
        player.addOnPlayerStateListener(listener);
    }

    @Override
    public void setOnViewActionListener(OnViewActionListener listener) {
        this.onViewActionListener = listener;
    }

    @Override
    public int getMediaPlayMode() {
        return player.getMediaPlayMode();
    }

    @Override
    public void changeMediaPlayMode(int mediaPlayMode) {
        player.changeMediaPlayMode(mediaPlayMode);
    }

    @Override
    public int getBitratePos() {
        return player.getBitratePos();
    }

    @Override
    public void changeBitRate(int bitratePos) {
        player.changeBitRate(bitratePos);
    }

    @Override
    public List<PolyvDefinitionVO> getBitrateVO() {
        return player.getBitrateVO();
    }

    @Override
    public int getLinesCount() {
        return player.getLinesCount();
    }

    @Override
    public int getLinesPos() {
        return player.getLinesPos();
    }

    @Override
    public void changeLines(int linesPos) {
        player.changeLines(linesPos);
    }

    @Override
    public boolean isCurrentLowLatencyMode() {
        return player.isCurrentLowLatencyMode();
    }

    @Override
    public void switchLowLatencyMode(boolean isLowLatency) {
        // The player switches first, so the listener receives the mode read back from the player
        // rather than the requested flag.
        player.switchLowLatencyMode(isLowLatency);
        if (onViewActionListener != null) {
            onViewActionListener.acceptOnLowLatencyChange(player.isCurrentLowLatencyMode());
        }
    }

    @Override
    public void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> listener) {
        player.addOnLinkMicStateListener(listener);
    }

    @Override
    public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener) {
        player.setOnRTCPlayEventListener(listener);
    }

    @Override
    public void updateWhenJoinRTC(int linkMicLayoutLandscapeWidth) {
        // The width is passed on unchanged, and the player decides how to use it.
        player.updateWhenJoinRTC(linkMicLayoutLandscapeWidth);
    }

    @Override
    public void updateWhenLeaveRTC() {
        player.updateWhenLeaveRTC();
    }

    @Override
    public void updateWhenJoinLinkMic() {
        player.updateWhenJoinLinkMic();
    }

    @Override
    public void updateWhenLeaveLinkMic() {
        player.updateWhenLeaveLinkMic();
    }

    @Override
    public void notifyRTCPrepared() {
        player.notifyRTCPrepared();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoCurrentPosition() {
        return player.getVideoCurrentPosition();
    }

    @Override
    public void seekTo(int progress, int max) {
        // Both numbers go to the player as given; no clamping or conversion happens here.
        player.seekTo(progress, max);
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void changePlaybackVidAndPlay(String vid) {
        // Switching the playback video is left entirely to the player.
        player.changePlaybackVidAndPlay(vid);
    }

    @Override
    public String getSessionId() {
        return player.getSessionId();
    }

    @Override
    public String getFileId() {
        return player.getFileId();
    }

    @Override
    public LiveData<PLVPlayInfoVO> getPlaybackPlayInfoVO() {
        // Returned as the player gives it, without wrapping.
        return player.getPlaybackPlayInfoVO();
    }

    @Override
    public void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> listener) {
        player.addOnSeekCompleteListener(listener);
    }
}
