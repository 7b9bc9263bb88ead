/*
 * Path constants that CourseRouteUtil passes to RouteManager to open each course screen or reach
 * the course provider. Every path shares the /ysh_club_course first segment, and ARouter takes the
 * first segment as the route group, so a new route added here should keep that prefix.
 */
package net.vellarex.club.commoncourse.route;

public interface CourseRoutes {
    /**
     * Also under the /activity/ segment, although the name is the provider's rather than a
     * screen's.
     */
    String CourseProvider = "/ysh_club_course/activity/CourseProvider";
    String CourseBusinessSchoolActivity = "/ysh_club_course/activity/CourseBusinessSchoolActivity";
    /**
     * Separate route for the second business school screen, opened by
     * CourseRouteUtil.goCourseBusinessSchoolV2.
     */
    String CourseBusinessSchoolActivityV2 = "/ysh_club_course/activity/CourseBusinessSchoolActivityV2";
    String CourseLabelDirectoryActivity = "/ysh_club_course/activity/CourseLabelDirectoryActivity";
    String CourseListActivity = "/ysh_club_course/activity/CourseListActivity";
    String CourseOtherListActivity = "/ysh_club_course/activity/CourseOtherListActivity";
    String CourseFeedbackActivity = "/ysh_club_course/activity/CourseFeedbackActivity";
    String CourseClassificationActivity = "/ysh_club_course/activity/CourseClassificationActivity";
    String CourseDetailsActivity = "/ysh_club_course/activity/CourseDetailsActivity";
    String CourseDetailsBuyActivity = "/ysh_club_course/activity/CourseDetailsBuyActivity";
    String CourseDetailsEvaluateActivity = "/ysh_club_course/activity/CourseDetailsEvaluateActivity";
    String CourseMyActivity = "/ysh_club_course/activity/CourseMyActivity";
    String CourseSearchActivity = "/ysh_club_course/activity/CourseSearchActivity";
    String CourseTop10Activity = "/ysh_club_course/activity/CourseTop10Activity";
    /**
     * Opened by CourseRouteUtil.goCourseKingKongListActivity with a label name and id.
     */
    String CourseKingKongListActivity = "/ysh_club_course/activity/CourseKingKongListActivity";
}
