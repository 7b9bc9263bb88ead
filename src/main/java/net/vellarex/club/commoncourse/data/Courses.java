/*
 * Holds string codes for course payment level and catalogue source, compared as strings.
 */
package net.vellarex.club.commoncourse.data;

public interface Courses {


    /**
     * 课程付费类型
     */
    interface LevelType {
        /**
         * Matches CourseConstants.CoursePaymentType code for code.
         */
        String Free = "1";
        String Pay = "2";
        String Member = "3";
        String Free_Limited = "4";
        String Discount_Limited = "5";
    }


    /**
     * 目录来源类型
     */
    interface DetailsCatalogSourceType {

        String Backstage = "1";
        String User = "2";
        String Fan_Shu = "3";
    }
}
