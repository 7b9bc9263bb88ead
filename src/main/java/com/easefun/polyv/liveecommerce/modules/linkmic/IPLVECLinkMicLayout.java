/*
 * Contract between the e-commerce screen and its link-mic view. The host drives it through init,
 * the show and hide calls, the live-state and mode setters, and destroy. It hears back through
 * OnPLVLinkMicLayoutListener, which is registered with setOnPLVLinkMicLayoutListener. init
 * receives both the room data manager and the control bar the layout works with.
 */
package com.easefun.polyv.liveecommerce.modules.linkmic;

import android.view.MotionEvent;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.linkmic.PLVLinkMicConstant;

/**
 * 直播带货的连麦布局
 */
public interface IPLVECLinkMicLayout {

    void init(IPLVLiveRoomDataManager liveRoomDataManager, PLVECLinkMicControlBar linkMicControlBar);

    void showAll();

    void hideAll();

    void destroy();

    void onRvSuperTouchEvent(MotionEvent ev);

    /**
     * 是否已加入 RTC 频道
     */
    boolean isJoinChannel();

    void setWatchLowLatency(boolean isLowLatency);

    void setIsAudio(boolean isAudio);

    void setIsTeacherOpenLinkMic(boolean isOpenLinkMic);

    void setLiveStart();

    void setLiveEnd();

    /**
     * 横屏时连麦列表的宽度
     */
    int getLandscapeWidth();

    /**
     * Takes a logo view created elsewhere instead of building its own.
     */
    void setLogoView(PLVPlayerLogoView logoView);

    void setOnPLVLinkMicLayoutListener(OnPLVLinkMicLayoutListener listener);

    interface OnPLVLinkMicLayoutListener {
        void onJoinRtcChannel();

        void onLeaveRtcChannel();

        void onJoinLinkMic();

        void onLeaveLinkMic();

        /**
         * The only callback that returns a value, so the layout can ask the host whether paint
         * mode is on.
         */
        boolean isInPaintMode();

        void onRequestJoinLinkMic();

        void onCancelRequestJoinLinkMic();

        void onShowLandscapeRTCLayout(boolean isLandscape);

        void onChannelLinkMicOpenStatusChanged(boolean channelLinkMicOpenStatus);

        void onClickSwitchWithMediaOnce(PLVSwitchViewAnchorLayout anchorLayout);

        /**
         * The Once variant passes one anchor layout; this one passes two, the main-room anchor
         * first and the sub-room anchor second.
         */
        void onClickSwitchWithMediaTwice(PLVSwitchViewAnchorLayout mainRoomAnchorLayout, PLVSwitchViewAnchorLayout subRoomAnchorLayout);

        void onNetworkQuality(PLVLinkMicConstant.NetworkQuality networkQuality);

        void onChangeTeacherLocation(PLVViewSwitcher swipeSwitcher, PLVSwitchViewAnchorLayout anchorLayout);

        void onRTCPrepared();
    }
}
