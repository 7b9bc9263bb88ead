/*
 * Holds one banner's image, an int type code, an article id and a ckey, all read-only.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 内容轮播图；type 为点击后的跳转类型
 */
public class ContentBannerInfo {
    private String img;
    /**
     * The type is a primitive int, so it reads 0 when unset rather than null.
     */
    private int type;
    private String articleId;
    private String ckey;

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCkey() {
        return ckey;
    }
}
