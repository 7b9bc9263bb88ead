/*
 * Puts the four activity routes of the kd_servicecourse group into the route atlas, one for each
 * course screen class imported above. Each entry pairs a mixed-case lookup key with a RouteMeta
 * that holds the destination class, a lowercased copy of the path and the group name. The keys
 * differ, so the order of the four puts does not change the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.kd.businessbossincourse.activity.CourseBusinessSchoolActivity;
import net.kd.businessbossincourse.activity.CourseDetailActivity;
import net.kd.businessbossincourse.activity.CourseFeedbackActivity;
import net.kd.businessbossincourse.activity.CourseListActivity;

public class ARouter$$Group$$kd_servicecourse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, kd_servicecourse, which is how ARouter
    // finds this table for a requested path.
    atlas.put("/kd_servicecourse/activity/CourseBusinessSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, CourseBusinessSchoolActivity.class, "/kd_servicecourse/activity/coursebusinessschoolactivity", "kd_servicecourse", null, -1, -2147483648));
    atlas.put("/kd_servicecourse/activity/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/kd_servicecourse/activity/coursedetailactivity", "kd_servicecourse", null, -1, -2147483648));
    atlas.put("/kd_servicecourse/activity/CourseFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, CourseFeedbackActivity.class, "/kd_servicecourse/activity/coursefeedbackactivity", "kd_servicecourse", null, -1, -2147483648));
    atlas.put("/kd_servicecourse/activity/CourseListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/kd_servicecourse/activity/courselistactivity", "kd_servicecourse", null, -1, -2147483648));
  }
}
