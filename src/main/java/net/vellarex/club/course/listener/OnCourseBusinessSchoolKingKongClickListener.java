/*
 * Click callback with four entry points, named onOne through onFour.
 */
package net.vellarex.club.course.listener;

public interface OnCourseBusinessSchoolKingKongClickListener {
    void onOne();

    void onTwo();

    void onThree();

    void onFour();
}
