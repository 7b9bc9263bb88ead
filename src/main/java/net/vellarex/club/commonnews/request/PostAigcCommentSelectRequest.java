/*
 * Request body that NewsApiService.postAigcCommentSelect posts to fetch AI comments; the
 * constructor sets both public fields directly.
 */
package net.vellarex.club.commonnews.request;

/**
 * ai评论请求实体类
 * */
public class PostAigcCommentSelectRequest {

    /**
     * 消息id
     * */
    public String targetId;

    /**
     * 类型：ecgpt
     * */
    public String targetType;

    public PostAigcCommentSelectRequest(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
}
