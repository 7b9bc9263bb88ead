/*
 * Maps each live room state to its exact, case-sensitive status string, such as unStart or
 * playbackCached.
 */
package com.easefun.polyv.livecommon.module.modules.player.live.enums;

/**
 * 直播间状态，status 为服务端返回的状态值
 */
public enum PLVLiveStateEnum {
    LIVE("live"),
    UNSTART("unStart"),
    WAITING("waiting"),
    END("end"),
    PLAYBACK("playback"),
    PLAYBACK_CACHED("playbackCached"),
    BANPUSH("banpush");

    private final String status;

    PLVLiveStateEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
