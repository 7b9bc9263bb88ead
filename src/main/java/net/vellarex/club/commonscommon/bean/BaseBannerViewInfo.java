/*
 * Mutable holder for one banner slide. Every field has both a getter and a setter, so callers can
 * build items in code as well as read them.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 轮播图的一项
 */
public class BaseBannerViewInfo {
    private String image;
    /**
     * type is an int and typeString a separate String; they are stored independently, and neither
     * setter updates the other.
     */
    private int type;
    private String articleId;
    private String url;
    private String title;
    private String id;
    private String typeString;
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
