/*
 * Exposes the three fields through getters only.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 资讯列表项的基本信息：标题、来源和发布时间（毫秒时间戳）
 */
public class ContentListInfo {
    private String title;
    private String source;
    /**
     * The timestamp is a primitive long, so an unset value reads 0 rather than null, unlike the
     * boxed publishTs in HomePopularRecommendationDataInfo.ArticlesDTO.
     */
    private long publishTs;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public long getPublishTs() {
        return publishTs;
    }
}
