/*
 * Serializable course list item with a cover, width and height fields, and a selection flag kept
 * private behind isSelect and setSelect.
 */
package net.kd.modelbossincourse;

import java.io.Serializable;

public class CourseListInfo implements Serializable {
    public int courseId;

    public String name;
    public String coverUrl;

    //精品商学院
    public int totalCourseware;

    public int width;
    public int height;

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
