/*
 * Mutable holder of the fields for a home video comment: its text, the member id, the target id
 * and type, the sender and receiver ids, and the parent and root comment ids. Every field is a
 * plain String that is null until its setter is called, and nothing here checks or links the
 * values.
 */
package net.vellarex.club.commonhome.request;

public class HomeVideoCommentRequest {
    private String commentContent;
    private String fromWxId;
    private String memberId;
    /**
     * parentCommentId and rootCommentId are independent; nothing here requires them to be set
     * together or to agree.
     */
    private String parentCommentId;
    private String rootCommentId;
    private String tarId;
    private String toWxId;
    /**
     * Any string is accepted; no set of allowed type values is enforced here.
     */
    private String type;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getFromWxId() {
        return fromWxId;
    }

    public void setFromWxId(String fromWxId) {
        this.fromWxId = fromWxId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getRootCommentId() {
        return rootCommentId;
    }

    public void setRootCommentId(String rootCommentId) {
        this.rootCommentId = rootCommentId;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getToWxId() {
        return toWxId;
    }

    public void setToWxId(String toWxId) {
        this.toWxId = toWxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
