/*
 * Holds constant image locations for the course home background and the style-one card background.
 */
package net.vellarex.club.course.data;

public interface CourseResources {

    /**
     * 课程首页背景图
     */
    String Home_Bg = "https://cdn.course-app.example/app/course/course_ic_home_top.png";
    /**
     * 首页  样式—课程样式样式一  卡片背景图
     */
    String Home_Style_One_View_Bg = "https://cdn.course-app.example/app/course/course_ic_home_card_bg.png";
}
