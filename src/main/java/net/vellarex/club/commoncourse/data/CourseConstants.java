/*
 * Groups code values for course screens as nested constant interfaces. Every code except the label
 * types is a String, so comparisons need equals rather than ==.
 */
package net.vellarex.club.commoncourse.data;

/**
 * 课程常量
 */
public interface CourseConstants {


    /**
     * 课程标签类型
     */
    interface CourseLabelType {
        int One = 1;
        int Two = 2;
        int Three = 3;
        int Four = 4;
        int Five = 5;
    }

    /**
     * 课程付费类型
     */
    interface CoursePaymentType {
        /**
         * Uses the same codes "1" to "5" as Courses.LevelType under different names, so a payment
         * type string can be checked against either set.
         */
        String Free = "1";
        String Pay = "2";
        String YSCard_Vip = "3";
        String Time_Free = "4";

        String Time_Discount = "5";
    }


    /**
     * 课程分类类型
     */
    interface CourseType {
        String A = "1";
        String B = "2";
    }


    /**
     * 商学院模块图标展示类型
     */
    interface ModuleJumpType {
        String Top10 = "1";
        String TopMenu = "2";
        String LeftMenu = "3";
    }

    /**
     * 商学院模块类型
     */
    interface BusinessSchoolModuleType {
        String One = "1";
        String Two = "2";

        String Three = "3";

        String Four = "4";
    }


    /**
     * 是否展示Hot标识
     */
    interface IsShowHot {
        String Show = "1";
        String Not_Show = "0";
    }

    /**
     * 是否展示价格
     */
    interface IsShowPrice {
        String Show = "1";
        String Not_Show = "0";
    }

}
