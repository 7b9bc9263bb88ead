/*
 * Plain holder for a channel's like count and page-view count.
 */
package net.kd.polyvlivemodel.bean;

public class CLLiveHotLikesInfo {
    public String channelId;
    //点赞数
    public int likes;
    //浏览数
    public int pageView;
}
