/*
 * Single callback, onLearning, for starting to learn from an introduction.
 */
package net.vellarex.club.course.listener;

public interface OnCourseDetailsIntroduceListener {
    /** 开始学习 */
    void onLearning();
}
