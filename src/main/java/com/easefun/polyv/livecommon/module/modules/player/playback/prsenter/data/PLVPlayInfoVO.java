/*
 * Immutable snapshot of replay progress. The constructor sets all three fields once and the
 * getters only read them, so each progress update needs a new object.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data;

/**
 * 回放播放信息：当前位置、总时长（毫秒）和是否在播放
 */
public class PLVPlayInfoVO {
    private final int position;
    private final int totalTime;
    private final boolean isPlaying;

    public PLVPlayInfoVO(int position, int totalTime, boolean isPlaying) {
        this.position = position;
        this.totalTime = totalTime;
        this.isPlaying = isPlaying;
    }

    public int getPosition() {
        return position;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isPlaying() {
        return isPlaying;
    }
}
