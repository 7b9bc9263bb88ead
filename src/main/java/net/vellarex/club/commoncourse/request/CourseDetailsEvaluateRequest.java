/*
 * Request body that CourseApiService.postCourseDetailsEvaluate posts to submit a course comment.
 * It has only getters and setters, with no validation or defaults, so any field left unset stays
 * null.
 */
package net.vellarex.club.commoncourse.request;

public class CourseDetailsEvaluateRequest {

    private String commentContent;
    private String fromWxId;
    /**
     * The comment-list endpoint, getCourseEvaluateList, sends the course id under this same tarId
     * query key.
     */
    private String tarId;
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

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
