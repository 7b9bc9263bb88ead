/*
 * Plain data holder for one focus point: its position in a group, its time in milliseconds and in
 * formatted form, and its text and image.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.model;

/**
 * 观看焦点数据
 */
public class PLVWatchingFocusBean {
    // 数据索引
    public int index;
    // 焦点时间毫秒
    public long timeMillisecond;
    // 焦点文本内容
    public String text;
    // 焦点图片地址
    public String image;

    // 焦点时分秒格式化
    public String time;

    /**
     * Lists every field by name, which makes one focus readable in logs.
     */
    @Override
    public String toString() {
        return "PLVWatchingFocusBean{" +
                "index=" + index +
                ", timeMillisecond=" + timeMillisecond +
                ", text='" + text + '\'' +
                ", image='" + image + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
