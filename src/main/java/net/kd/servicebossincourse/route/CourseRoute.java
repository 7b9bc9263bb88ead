package net.kd.servicebossincourse.route;

/**
 * 课程路由表
 */

public interface CourseRoute {

    /**
     * 品牌人学院首页
     */
    String CourseBusinessSchoolActivity = "/kd_servicecourse/activity/CourseBusinessSchoolActivity";

    /**
     * 课程列表
     */
    public static final String CourseListActivity = "/kd_servicecourse/activity/CourseListActivity";

    /**
     * 课程详情
     */
    public static final String CourseDetailActivity = "/kd_servicecourse/activity/CourseDetailActivity";

    /**
     * 课程反馈
     */
    public static final String CourseFeedbackActivity = "/kd_servicecourse/activity/CourseFeedbackActivity";
}
