/*
 * Holds one topic's id, title, content and counters, all as Strings, with attention as the only
 * field that can change after population.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 话题；attention "0" 为未关注
 */
public class TopicVOInfo implements Serializable {
    private String id;
    private String title;
    private String attention;
    private String likeNum;
    private String content;
    private String hot;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAttention() {
        return attention;
    }

    /**
     * Writing new text here updates every object that holds this same instance, such as an
     * ArticleDTO's topicVO.
     */
    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getContent() {
        return content;
    }

    public String getHot() {
        return hot;
    }
}
