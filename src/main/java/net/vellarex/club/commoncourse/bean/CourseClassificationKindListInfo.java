/*
 * Mutable holder for one course kind in a classification list, with its id, its name and two view
 * flags.
 */
package net.vellarex.club.commoncourse.bean;

public class CourseClassificationKindListInfo {
    /**
     * A new instance counts as a child and as unselected until setChild or setSelect changes it.
     */
    private boolean isChild = true;
    private boolean isSelect = false;
    private String courseKindId;

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCourseKindId() {
        return courseKindId;
    }

    public void setCourseKindId(String courseKindId) {
        this.courseKindId = courseKindId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
}
