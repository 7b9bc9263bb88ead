package net.kd.modelbossinfirefly;

/**
 * Article body for a content item; the field meanings are given in the inline comments.
 */
public class FireFlyContentArticleDTO {
    public long id;
    public long contentId;

    public String title;
    public String description;
    public String content;

    public int kind;//主题类型 1.tp一图 2.tph多图 3.van 4.vanh 5.vs
    /**
     * Multiple covers come in one string and need splitting before use.
     */
    public String coverUrls;//封面路径 多个封面以" ："隔开

    public int sourceType;//文章类型 1.原创 2.转载
    public int aliResult;// 0：不通过 1：通过
    public int aliLabel;//阿里云自动审核打标 0 nomal 1 screen

    public String createTime;
    public String updateTime;
}
