/*
 * Describes one playback or recorded video of a channel: its name and file ID, status, storage
 * origin, duration, start and end times, screenshot, flv, m3u8 and mp4 play addresses, remaining
 * valid days, stream width and height, language, and session IDs.
 */
package net.kd.polyvlivemodel.bean;

public class LiveCacheInfo {

    /**
     * 视频名称
     */
    public String name;
    /**
     * 视频ID
     */
    public String fileId;
    public int pageMode;
    /**
     * 视频状态
     */
    public String status;
    /**
     * 录制回放所在的存储空间类型
     */
    public String origin;
    /**
     * 视频时长
     */
    public int duration;
    /**
     * 频道ID
     */
    public long channelId;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 视频截图URL
     */
    public String screenShotUrl;
    /**
     * flv播放地址
     */
    public String flv;
    /**
     * m3u8播放地址
     */
    public String m3u8;
    /**
     * mp4播放地址
     */
    public String mp4;
    /**
     * 剩余有效天数
     */
    public int daysLeft;
    /**
     * 视频流的宽度
     */
    public int width;

    /**
     * 视频流的高度
     */
    public int height;

    /**
     * 视频语言
     */
    public String lang;


    /**
     * 视频类型
     */
    public String liveType;


    /**
     * 视频生成来源
     */
    public String autoStoreType;

    /**
     * 回放视频切片启用状态
     */
    public String aliyunClipEnabled;
    /**
     * Both session IDs are kept side by side; nothing in this class relates one to the other.
     */
    public String channelSessionId;
    public String originSessionId;

    public String userId;
}
