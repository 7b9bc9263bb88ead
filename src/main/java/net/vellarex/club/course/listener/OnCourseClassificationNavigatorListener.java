package net.vellarex.club.course.listener;

import net.vellarex.club.commoncourse.bean.CourseClassificationKindInfo;

/**
 * 功能描述:课程分类切换Navigator监听
 */

public interface OnCourseClassificationNavigatorListener {
    /** 分类点击 */
    void onClassificationItemClick(CourseClassificationKindInfo info, int position);
}
