/*
 * Receives the catalogue entry of the video item that was clicked.
 */
package net.vellarex.club.course.listener;

import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;

public interface OnCourseVideoListener {
    /** 点击选中item */
    void click(CourseCatalogueInfo info);
}
