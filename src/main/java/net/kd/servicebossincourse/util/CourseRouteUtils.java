/*
 * Static helpers that open course screens through RouteManager. Each one uses a route path from
 * CourseRoute and passes its arguments in a HashMap keyed by CourseIntent constants.
 */
package net.kd.servicebossincourse.util;

import android.content.Context;

import java.util.HashMap;

import net.kd.baselog.LogUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossincourse.intent.CourseIntent;
import net.kd.servicebossincourse.route.CourseRoute;

public class CourseRouteUtils {

    /**
     * 反馈弹窗
     */
    public static void goToCourseFeedbackActivity(Context context, String courseId) {
        // The map's values are Objects, so the extra keeps the type of the argument passed in.
        HashMap<String, Object> map = new HashMap<>();
        // Here Course_Id holds a String, but the detail route stores a long under the same key, so
        // each target screen must read the matching type.
        map.put(CourseIntent.Course_Id,courseId);
        RouteManager.start(CourseRoute.CourseFeedbackActivity,map,context);
    }

    /**
     * 跳转课程列表
     */
    public static void goToCourseListActivity(int coursrLocationKingId,Context context){
        HashMap<String, Object> map = new HashMap<>();
        // The int is boxed to an Integer in the map.
        map.put(CourseIntent.Course_Location_Kind_Id,coursrLocationKingId);
        RouteManager.start(CourseRoute.CourseListActivity,map,context);
    }

    /**
     * 跳转课程详情
     */
    public static void goToCourseDetailsActivity(Context context,long courseId){
        // Here courseId is boxed as a Long.
        HashMap<String, Object> map = new HashMap<>();
        map.put(CourseIntent.Course_Id,courseId);
        LogUtils.d("MainActivity","跳转课程详情中");
        RouteManager.start(CourseRoute.CourseDetailActivity,map,context);
    }

    /**
     * 品牌人学院
     */
    public static void goCourseBusinessSchool(Context context){
        // Uses the overload of start that takes no extras map.
        RouteManager.start(CourseRoute.CourseBusinessSchoolActivity,context);
    }

}
