/*
 * Base fragment for the home pages: it shows an empty FrameLayout and stores state pushed in by
 * its host, such as the data manager, player state, RTC and link-mic flags, low-latency mode,
 * network quality and whether earlier content exists. Subclasses read these protected fields. The
 * card push manager and bulletin LiveData are created with the fragment and handed out through
 * getters, and the playback and more-popup hooks are empty here for subclasses to override.
 */
package com.easefun.polyv.liveecommerce.scenes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.interact.cardpush.PLVCardPushManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livescenes.model.bulletin.PolyvBulletinVO;
import com.plv.linkmic.PLVLinkMicConstant;

/**
 * 直播带货主页的公共部分：播放器和连麦的状态、公告、卡片推送
 */
public class PLVECCommonHomeFragment extends Fragment {
    protected IPLVLiveRoomDataManager liveRoomDataManager;
    /**
     * Final and created once per fragment, so every caller of getCardPushManager shares the same
     * instance.
     */
    private final PLVCardPushManager cardPushManager = new PLVCardPushManager();
    /**
     * Holds no value until a caller sets one through getBulletinVO; observers then receive each
     * update.
     */
    private final MutableLiveData<PolyvBulletinVO> bulletinVO = new MutableLiveData<>();
    protected PLVPlayerState playerState;
    protected boolean isJoinRTCChannel;
    protected boolean isJoinLinkMic;
    protected boolean isLowLatency;
    protected PLVLinkMicConstant.NetworkQuality networkQuality;
    protected boolean hasPreviousPage;

    /**
     * Only stores the reference; until it is called, liveRoomDataManager stays null for
     * subclasses.
     */
    public void init(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain FrameLayout; the playback subclass relies on this type when updateChatBackground
        // adds its image view.
        return new FrameLayout(inflater.getContext());
    }

    public PLVCardPushManager getCardPushManager() {
        return cardPushManager;
    }

    /**
     * 公告
     */
    public MutableLiveData<PolyvBulletinVO> getBulletinVO() {
        return bulletinVO;
    }

    public void setPlayerState(PLVPlayerState playerState) {
        this.playerState = playerState;
    }

    public void setJoinRTCChannel(boolean isJoinRTCChannel) {
        this.isJoinRTCChannel = isJoinRTCChannel;
    }

    public void setJoinLinkMic(boolean isJoinLinkMic) {
        this.isJoinLinkMic = isJoinLinkMic;
    }

    public void acceptOnLowLatencyChange(boolean isLowLatency) {
        this.isLowLatency = isLowLatency;
    }

    public void acceptNetworkQuality(PLVLinkMicConstant.NetworkQuality networkQuality) {
        this.networkQuality = networkQuality;
    }

    /**
     * 是否有往期内容可看
     */
    public void onHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * 显示更多功能
     */
    public void showMorePopupWindow() {
    }

    /**
     * 回放视频准备完成
     */
    public void onPlaybackVideoPrepared(String sessionId, String channelId, String fileId) {
    }

    /**
     * 回放 seek 完成，position 为毫秒
     */
    public void onPlaybackVideoSeekComplete(int position) {
    }

    public void setPlaybackPlayInfo(PLVPlayInfoVO playInfoVO) {
    }
}
