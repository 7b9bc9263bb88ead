/*
 * Serializable description of one playback video: its file and video ids, its URL, the session it
 * was recorded in, and its duration. CLLiveDetailInfo holds it as playbackVideoInfo.
 */
package net.kd.polyvlivemodel.bean;

import java.io.Serializable;

public class CLPlaybackInfo implements Serializable {

    //文件id
    public String fileId;

    //视频id
    public String videoId;
    //回放视频地址
    public String url;

    //回放的场次id
    public String channelSessionId;

    //时长
    public long duration;

    @Override
    public String toString() {
        return "CLPlaybackInfo{" +
                "fileId='" + fileId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", url='" + url + '\'' +
                ", channelSessionId='" + channelSessionId + '\'' +
                ", duration=" + duration +
                '}';
    }
}
