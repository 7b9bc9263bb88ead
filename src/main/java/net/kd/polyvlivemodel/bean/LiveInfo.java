/*
 * Lighter channel record than LiveDetailInfo: name, category name and number, channel number,
 * start time, splash image, and several string settings.
 */
package net.kd.polyvlivemodel.bean;

public class LiveInfo {

    /**
     * 直播名称
     */
    public String name;

    /**
     * 类别名称
     */
    public String categoryName;

    /**
     * 分类编号
     */
    public int categoryId;

    /**
     * 频道号
     */
    public int channelId;

    /**
     * 开始直播时间
     */
    public long startTime;

    /**
     * 开屏图片链接
     */
    public String splashImg;

    public String transmitType;

    /**
     * 产品线
     */
    public String productLine;

    /**
     * 场景类型
     */
    public String newScene;

    public String authType;

    /**
     * delay is a String, not a number, so any numeric use requires parsing.
     */
    public String delay;

    public String status;

    public String type;

    public String template;
}
