/*
 * Static helpers that open course screens through RouteManager. Each one uses a path from
 * CourseRoutes and, where the screen needs input, puts the values into a map keyed by CourseIntent
 * constants. The target screen must read the same keys, so changing a key here without changing
 * the screen drops its input. Overloads without a map start the screen with no extras.
 */
package net.vellarex.club.commoncourse.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.route.CourseRoutes;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;

public class CourseRouteUtil {
    public static void goCourseListActivity(Context context) {
        RouteManager.start(CourseRoutes.CourseListActivity, context);
    }

    /**
     * 商学院开源栏目开课列表
     *
     * @param context
     * @param courseId 课程id
     */
    public static void goCourseListActivity(Context context, String courseId) {
        // The course id is stored under Course_Label_Id, not under Id, so CourseListActivity
        // receives it as its label id.
        HashMap<String, String> mHashMap = new HashMap<>(1);
        mHashMap.put(CourseIntent.Course_Label_Id, courseId);
        RouteManager.start(CourseRoutes.CourseListActivity, mHashMap, context);
    }

    public static void goCourseBusinessSchool(Context context) {
        RouteManager.start(CourseRoutes.CourseBusinessSchoolActivity, context);
    }

    public static void goCourseBusinessSchoolV2(Context context) {
        RouteManager.start(CourseRoutes.CourseBusinessSchoolActivityV2, context);
    }

    public static void goCourseLabelDirectoryActivity(Context context, String Id, String labelId, String labelName) {
        // The Id argument goes under Course_Classification_Id, alongside the label id and name.
        HashMap<String, String> mHashMap = new HashMap<>(3);
        mHashMap.put(CourseIntent.Course_Classification_Id, Id);
        mHashMap.put(CourseIntent.Course_Label_Id, labelId);
        mHashMap.put(CourseIntent.Course_Label_Name, labelName);
        RouteManager.start(CourseRoutes.CourseLabelDirectoryActivity, mHashMap, context);
    }

    public static void goCourseFeedbackActivity(Context context, String courseId) {
        HashMap<String, String> mHashMap = new HashMap<>(1);
        // Uses the same Id key as goCourseDetails, so both screens read the course id the same
        // way.
        mHashMap.put(CourseIntent.Id, courseId);
        RouteManager.start(CourseRoutes.CourseFeedbackActivity, mHashMap, context);
    }

    /**
     * 商学院开源栏目详情列表
     *
     * @param context
     * @param name
     * @param id
     * @param logoUrl
     */
    public static void goCourseOtherListActivity(Context context, String name, String id, String logoUrl) {
        // The module id and logo URL go under the Course_Module keys, and the title under
        // Course_Other_List_Name.
        HashMap<String, String> mHashMap = new HashMap<>(3);
        mHashMap.put(CourseIntent.Course_Other_List_Name, name);
        mHashMap.put(CourseIntent.Course_Module_Id, id);
        mHashMap.put(CourseIntent.Course_Module_Logo, logoUrl);
        RouteManager.start(CourseRoutes.CourseOtherListActivity, mHashMap, context);
    }

    public static void goCourseClassificationActivity(Context context) {
        RouteManager.start(CourseRoutes.CourseClassificationActivity, context);
    }

    public static void goCourseClassificationActivity(Context context, String courseId) {
        HashMap<String, String> mHashMap = new HashMap<>(1);
        // The id is stored under Course_Kind_Id, so the classification screen treats it as a
        // course kind.
        mHashMap.put(CourseIntent.Course_Kind_Id, courseId);
        RouteManager.start(CourseRoutes.CourseClassificationActivity, mHashMap, context);
    }

    public static void goCourseDetails(Context context, String id) {
        HashMap<String, String> mHashMap = new HashMap<>(1);
        mHashMap.put(CourseIntent.Id, id);
        RouteManager.start(CourseRoutes.CourseDetailsActivity, mHashMap, context);
    }

    /**
     * Passes the whole CommonCourseInfo object under Item instead of an id, and forwards
     * requestCode to RouteManager.start.
     */
    public static void goCourseDetailsBuy(Context context, CommonCourseInfo commonCourseInfo, int requestCode) {
        HashMap<String, CommonCourseInfo> mHashMap = new HashMap<>(1);
        mHashMap.put(CourseIntent.Item, commonCourseInfo);
        RouteManager.start(CourseRoutes.CourseDetailsBuyActivity, mHashMap, context, requestCode);
    }

    /**
     * Same map shape and requestCode forwarding as goCourseDetailsBuy, but aimed at the evaluate
     * screen.
     */
    public static void goCourseDetailsEvaluate(Context context, CommonCourseInfo commonCourseInfo, int requestCode) {
        HashMap<String, CommonCourseInfo> mHashMap = new HashMap<>(1);
        mHashMap.put(CourseIntent.Item, commonCourseInfo);
        RouteManager.start(CourseRoutes.CourseDetailsEvaluateActivity, mHashMap, context, requestCode);
    }

    public static void goCourseMy(Context context) {
        RouteManager.start(CourseRoutes.CourseMyActivity, context);
    }

    public static void goCourseSearch(Context context) {
        RouteManager.start(CourseRoutes.CourseSearchActivity, context);
    }

    public static void goCourseTop10Activity(Context context, String name, String id) {
        HashMap<String, String> mHashMap = new HashMap<>(2);
        // Reuses the name and module id keys of goCourseOtherListActivity, without the logo.
        mHashMap.put(CourseIntent.Course_Other_List_Name, name);
        mHashMap.put(CourseIntent.Course_Module_Id, id);
        RouteManager.start(CourseRoutes.CourseTop10Activity, mHashMap, context);
    }

    public static void goCourseKingKongListActivity(Context context, String name, String id) {
        HashMap<String, String> mHashMap = new HashMap<>(2);
        // Reuses the label name and label id keys of goCourseLabelDirectoryActivity, without a
        // classification id.
        mHashMap.put(CourseIntent.Course_Label_Name, name);
        mHashMap.put(CourseIntent.Course_Label_Id, id);
        RouteManager.start(CourseRoutes.CourseKingKongListActivity, mHashMap, context);
    }
}
