/*
 * Holds one entry's image url, app link and id, all read-only.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页轮播图
 */
public class HomeBannerInfoV2 {
    private String url;
    private String appLink;
    private String id;

    public String getUrl() {
        return url;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getId() {
        return id;
    }
}
