/*
 * Serializable summary of a live channel: creator and publisher, name, channel number, cover and
 * splash images, start time, category, scene settings, and the like, view and robot counters.
 */
package net.kd.polyvlivemodel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields therefore changes that ID and breaks deserialization of instances written before the
 * change.
 */
public class LiveBasicInfo implements Serializable {

    /**
     * 创建者名称
     */
    public String creatorName;

    public String addRobotModel;



    /**
     * 发布人
     */
    public String publisher;

    /**
     * 直播名称
     */
    public String name;

    /**
     * 频道号
     */
    public long channelId;

    /**
     * 列表截图
     */
    public String coverImg;

    /**
     * 开始直播时间
     */
    public long startTime;

    /**
     * 点赞数
     */
    public int likes;

    /**
     * 场景类型
     */
    public String scene;

    /**
     * 分类编号
     */
    public long categoryId;

    /**
     * 是否开启直播开屏页
     */
    public String splashEnabled;

    /**
     * 直播开屏页的图片链接
     */
    public String splashImg;

    /**
     * 实际浏览量
     */
    public int actualView;

    /**
     * 机器人数量
     */
    public int robotNumber;
    public String newScene;
    public String customPCWatchBackgroundEnabled;
    public String customPCWatchBackgroundImage;
    public int pageView;
}
