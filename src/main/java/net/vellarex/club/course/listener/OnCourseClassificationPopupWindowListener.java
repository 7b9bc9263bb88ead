/*
 * Reports the position of the classification chosen in a popup.
 */
package net.vellarex.club.course.listener;

public interface OnCourseClassificationPopupWindowListener {
    /** 选择分类 */
    void onClick(int position);
}
