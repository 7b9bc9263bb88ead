/*
 * Hands the selected lecturer entry of a course to the listener.
 */
package net.vellarex.club.course.listener;

import net.vellarex.club.commonscommon.bean.CommonCourseInfo;

public interface OnCourseDetailsLecturerListener {
    /** 讲师选择 */
    void onLecturer(CommonCourseInfo.CourseLecturerInfo courseLecturerInfo);
}
