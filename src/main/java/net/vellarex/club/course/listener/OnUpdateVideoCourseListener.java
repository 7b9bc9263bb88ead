/*
 * Passes the catalogue entry that the video course should update to.
 */
package net.vellarex.club.course.listener;

import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;

public interface OnUpdateVideoCourseListener {
    /** 更新视频课程 */
    void onUpdate(CourseCatalogueInfo info);
}
