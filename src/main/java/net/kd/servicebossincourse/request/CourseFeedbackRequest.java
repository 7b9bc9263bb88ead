/*
 * Carries a course feedback submission: selected content ids, the course id and a description,
 * with signing behaviour inherited from SignRequest.
 */
package net.kd.servicebossincourse.request;

import java.util.List;

import net.kd.librarynetwork.bean.SignRequest;

public class CourseFeedbackRequest extends SignRequest {

    /**
     * Private with no getter here, unlike the public fields, so only serialisation or SignRequest
     * code can reach it.
     */
    private List<String> contentIdsList;
    public String courseId;
    public String describation;

    public CourseFeedbackRequest(List<String> contentIdsList, String courseId,  String describation) {
        this.contentIdsList = contentIdsList;
        this.courseId = courseId;
        this.describation = describation;
    }
}
