/*
 * Wraps a channel number and a status string, and classifies that string by comparing it with the
 * status values of PLVLiveStateEnum.
 */
package net.kd.polyvlivemodel.bean;

import com.easefun.polyv.livecommon.module.modules.player.live.enums.PLVLiveStateEnum;

public class LiveStatusInfo {

    public int channelId;              //频道号
    public String liveStatus;          //直播状态，取值见 PLVLiveStateEnum

    public boolean isBanpush() {
        return PLVLiveStateEnum.BANPUSH.getStatus().equals(liveStatus);
    }
    public boolean isPlayBack() {
        // Both PLAYBACK and PLAYBACK_CACHED count as playback.
        return PLVLiveStateEnum.PLAYBACK.getStatus().equals(liveStatus) || PLVLiveStateEnum.PLAYBACK_CACHED.getStatus().equals(liveStatus);
    }

    public boolean isLiveUnStart() {
        return PLVLiveStateEnum.UNSTART.getStatus().equals(liveStatus);
    }

    public boolean isLiveEnd() {
        return PLVLiveStateEnum.END.getStatus().equals(liveStatus);
    }

    public boolean isLive() {
        // Defined by exclusion: the result is true unless the status is banpush, playback or end.
        // So UNSTART, and any status that matches none of those, also returns true.
        return !isBanpush()&&!isPlayBack()&&!isLiveEnd();
    }

    @Override
    public String toString() {
        return "LiveStatusInfo{" + "channelId=" + channelId + ", liveStatus='" + liveStatus + '\'' + '}';
    }
}
