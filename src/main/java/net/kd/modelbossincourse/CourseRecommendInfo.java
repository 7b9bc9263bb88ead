/*
 * Page of recommended courses; records has no default, so it stays null until filled.
 */
package net.kd.modelbossincourse;

import java.util.List;

/**
 * 课程推荐的分页信息
 */
public class CourseRecommendInfo {
    public List<CourseListInfo> records;

    public List<CourseListInfo> getRecords() {
        return records;
    }
}
