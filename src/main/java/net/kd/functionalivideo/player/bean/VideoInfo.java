/*
 * One video's ID, cover URL and duration, filled by VideoManager from the on-demand service's
 * video list.
 */
package net.kd.functionalivideo.player.bean;

/**
 * 点播服务返回的一个视频的信息
 */
public class VideoInfo {
    public String videoId;
    //封面地址
    public String coverURL;
    //时长，单位秒
    public float duration;
}
