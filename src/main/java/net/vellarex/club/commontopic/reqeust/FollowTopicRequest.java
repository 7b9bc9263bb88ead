/*
 * Carries a follow status string and topic id as the follow call's request body.
 */
package net.vellarex.club.commontopic.reqeust;

/**
 * Description: 关注话题请求
 */

public class FollowTopicRequest {

    private String status;
    private String topicId;

    public FollowTopicRequest(String status, String topicId) {
        this.status = status;
        this.topicId = topicId;
    }
}
