// Stand-in for Aliyun Player (com.aliyun.player): an audio, video or subtitle track.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int index;
    public String description;
}
