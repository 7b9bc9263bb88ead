/*
 * Models a classification node that can own child nodes of its own type, which forms a tree. Each
 * node has a name, an id and a selection flag that can be changed after construction.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseClassificationKindInfo {
    private String id;
    /**
     * Children have this same type, so nesting can go to any depth. The constructor does not set
     * this field, so it stays null until setClassificationInfos is called.
     */
    private List<CourseClassificationKindInfo> classificationInfos;
    private boolean child;
    private boolean select;
    private String name;

    public CourseClassificationKindInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public void setClassificationInfos(List<CourseClassificationKindInfo> classificationInfos) {
        this.classificationInfos = classificationInfos;
    }

    public boolean isChild() {
        return child;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This is the only mutable flag. The child flag has no setter here, so it stays false unless
     * it is assigned by other means.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}
