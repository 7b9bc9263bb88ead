package net.kd.functionalivideo.player.bean;

/**
 * 网页中一个视频标签的信息：点播视频ID、封面与时长文字
 */
public class H5VideoInfo {
    //点播的视频ID
    public String videoId;
    //封面地址
    public String coverUrl;
    //时长文字，如 01:15
    public String totalTips;
}
