/*
 * Holds one page of course module entries and a flag that tells whether another page follows.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseBusinessSchoolModuleListInfo {
    private List<CourseBusinessSchoolModuleInfo> list;
    private boolean hasNextPage;

    public List<CourseBusinessSchoolModuleInfo> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
