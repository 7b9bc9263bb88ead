/*
 * Carries a course's id and the text and cover fields for its detail view, with no behaviour.
 */
package net.kd.modelbossincourse;

public class CourseDetailInfo {
    public long courseId;

    public String name;
    public String courseKindName;
    public String lecturerName;
    public String coverUrl;
    public String introduction;
}
