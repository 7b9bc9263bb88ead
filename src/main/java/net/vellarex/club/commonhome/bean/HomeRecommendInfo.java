/*
 * Holds four read-only strings: type, id, activity type and fixed content.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页推荐的一条内容；type 为内容类型
 */
public class HomeRecommendInfo {
    /**
     * The type is a String, so compare it by value with equals; a null type matches no code.
     */
    private String type;
    private String id;
    private String activityType;
    private String fixedContent;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getFixedContent() {
        return fixedContent;
    }
}
