package com.easefun.polyv.livecommon.module.modules.player;

/**
 * 播放器状态
 */
public enum PLVPlayerState {
    // 正在准备
    PREPARING,
    // 准备完成，开始播放
    PREPARED,
    // 暂无直播
    NO_LIVE,
    // 直播暂停
    LIVE_STOP,
    // 直播结束
    LIVE_END
}
