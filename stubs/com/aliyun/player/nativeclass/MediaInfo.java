// Stand-in for Aliyun Player (com.aliyun.player): the media's details (none are known here).
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final List<TrackInfo> trackInfos = new ArrayList<>();
    private int duration;

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public int getDuration() {
        return duration;
    }
}
