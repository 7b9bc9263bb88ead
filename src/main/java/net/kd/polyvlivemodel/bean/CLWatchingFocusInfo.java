/*
 * Plain holder for one marked point in a video: its ID, mark time, title text and link.
 */
package net.kd.polyvlivemodel.bean;

public class CLWatchingFocusInfo {

    /**
     * 标记id
     */
    public long id;

    /**
     * 标记时刻
     */
    public long markDuration;

    /**
     * 标记文本
     */
    public String markTitle;

    /**
     * 标签跳转的链接
     */
    public String markUrl;
}
