/*
 * Holds a list of shared CommonCourseInfo entries. Its single getter returns the list by
 * reference.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;

public class CourseListInfo {
    private List<CommonCourseInfo> list;

    public List<CommonCourseInfo> getList() {
        return list;
    }
}
