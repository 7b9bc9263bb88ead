/*
 * Request body for the AI comment process call; NewsApiService.postAigcCommentProcess posts it,
 * and the constructor sets both public fields.
 */
package net.vellarex.club.commonnews.request;

/**
 * 消息处理请求实体类
 * */
public class PostAigcCommentProcess {

    /**
     * 消息id
     * */
    public String commentId;

    /**
     * 处理标志：Read：已读、noReply：潜客不再回复、noRemind：不再提醒
     * */
    public String targetType;

    public PostAigcCommentProcess(String commentId, String targetType) {
        this.commentId = commentId;
        this.targetType = targetType;
    }
}
