/*
 * Page wrapper holding totalPages and the courses on that page as CommonCourseInfo items.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 我的课程分页列表
 */
public class CourseMyInfo {
    private int totalPages;
    private List<CommonCourseInfo> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<CommonCourseInfo> getList() {
        return list;
    }
}
