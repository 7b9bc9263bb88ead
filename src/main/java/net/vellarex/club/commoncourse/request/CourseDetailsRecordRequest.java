/*
 * Collects a learning record for one chapter of a course through write-only setters.
 */
package net.vellarex.club.commoncourse.request;

public class CourseDetailsRecordRequest {
    private String userId;
    private String chapterId;
    private String courseId;
    /**
     * learnTs is a long and progress is an int. Both default to 0 when they are not set, and
     * neither setter checks its range.
     */
    private long learnTs;
    private int progress;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setLearnTs(long learnTs) {
        this.learnTs = learnTs;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
