/*
 * Wraps one page of course classifications together with the total page count.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseClassificationListInfo {
    private Integer totalPages;
    private List<CourseClassificationInfo> list;

    /**
     * The count is boxed, so it returns null when unset, and unboxing that null to int throws
     * NullPointerException.
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    public List<CourseClassificationInfo> getList() {
        return list;
    }
}
