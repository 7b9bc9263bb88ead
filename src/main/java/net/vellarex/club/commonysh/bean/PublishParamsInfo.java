/*
 * Mutable holder for a topic id and a topic title; both start null and are set through setters.
 */
package net.vellarex.club.commonysh.bean;

/**
 * 发布页要带上的参数（话题详情页发布时带话题）
 */
public class PublishParamsInfo {
    private String topicId;
    private String topicTitle;

    public String getTopicId() {
        return topicId;
    }

    /**
     * Id and title are set separately, and nothing keeps them paired.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
