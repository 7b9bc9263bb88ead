/*
 * Wraps one recommendation module's paged result so that IPageData callers receive its records.
 */
package net.kd.modelbossincourse;

import java.util.Collection;

import net.kd.basedata.IPageData;

public class CourseSingleRecommendInfo implements IPageData {
    public CourseRecommendInfo pageResult;//分页信息
    public String moduleName;

    @Override
    public Collection getData(Object... objects) {
        // The arguments are ignored, and this throws NullPointerException if pageResult was never
        // set.
        return pageResult.getRecords();//返回数据
    }

}
