package net.vellarex.club.commonnews.bean;

/**
 * 文章评论列表选中的评论
 */
public class NewsAigcCommentSelectInfo {
    /**
     * 评论id
     */
    public String id;
    /**
     * 评论内容
     */
    public String commentContent;
}
