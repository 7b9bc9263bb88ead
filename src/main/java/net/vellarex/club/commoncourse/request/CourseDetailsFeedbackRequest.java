/*
 * Request body that CourseApiService.postCourseDetailsFeedback posts to report problems with a
 * course and some of its coursewares.
 */
package net.vellarex.club.commoncourse.request;

import java.util.List;

public class CourseDetailsFeedbackRequest {

    private String courseId;
    /**
     * Free-text description of the problem; the name is kept exactly as spelled.
     */
    private String describation;
    /**
     * Ids of the coursewares concerned; it stays null if the setter is never called.
     */
    private List<String> coursewareIdList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<String> getCoursewareIdList() {
        return coursewareIdList;
    }

    public void setCoursewareIdList(List<String> coursewareIdList) {
        this.coursewareIdList = coursewareIdList;
    }

    public String getDescribation() {
        return describation;
    }

    public void setDescribation(String describation) {
        this.describation = describation;
    }
}
