/*
 * Request body for writing a comment, which the caller fills through setters. Only position,
 * commentContent and commentImgs can be read back through getters.
 */
package net.vellarex.club.commonlive.request;

import java.util.List;

public class LiveWriteCommentRequest {
    private String fromWxId;
    private String tarId;
    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;
    private String commentContent;
    /**
     * Null unless setCommentImgs is called; nothing here turns that into an empty list.
     */
    private List<String> commentImgs;
    /**
     * Defaults to 0 when setType is not called.
     */
    private int type;
    /**
     * rootCommentId, parentCommentId, toWxId and fromWxId stay null unless their setters run.
     */
    private String rootCommentId;
    private String parentCommentId;
    private String toWxId;

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<String> getCommentImgs() {
        return commentImgs;
    }

    public void setCommentImgs(List<String> commentImgs) {
        this.commentImgs = commentImgs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setToWxId(String toWxId) {
        this.toWxId = toWxId;
    }

    public void setFromWxId(String fromWxId) {
        this.fromWxId = fromWxId;
    }
}
