/*
 * Mutable holder for a course entry that can also act as a node with child entries of its own
 * type, plus labels, lecturer and price details. Every field is set and read as-is, strings stay
 * unparsed, and lists are stored by reference.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseBusinessSchoolInfo {

    /**
     * Boxed Integer, so null means unset; unboxing it, for example in a comparison with an int,
     * throws NullPointerException when it is null.
     */
    private Integer customType;
    private Integer customPosition;
    private String courseId;
    private String courseKindId;
    private String courseKindName;
    private String courseName;
    private String coverUrl;
    /**
     * The free flag and the price stay as text; nothing here converts them, so callers must handle
     * null and non-numeric input.
     */
    private String free;
    private String levelFlag;
    private String introduction;
    /**
     * The element type is the nested CourseLabelInfo declared below.
     */
    private List<CourseLabelInfo> labelList;
    private String lecturerIntroduction;
    private String lecturerName;
    private String price;
    private String totalCourseware;
    /**
     * A list of strings that is null until set, not empty.
     */
    private List<String> vipLevel;

    public Integer getCustomType() {
        return customType;
    }

    public void setCustomType(Integer customType) {
        this.customType = customType;
    }

    public Integer getCustomPosition() {
        return customPosition;
    }

    public void setCustomPosition(Integer customPosition) {
        this.customPosition = customPosition;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<CourseBusinessSchoolInfo> getCourseBaseInfoList() {
        return courseBaseInfoList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here.
     */
    public void setCourseBaseInfoList(List<CourseBusinessSchoolInfo> courseBaseInfoList) {
        this.courseBaseInfoList = courseBaseInfoList;
    }

    /**
     * Child entries of this same type, which allows nesting to any depth; null until set.
     */
    private List<CourseBusinessSchoolInfo> courseBaseInfoList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseKindId() {
        return courseKindId;
    }

    public void setCourseKindId(String courseKindId) {
        this.courseKindId = courseKindId;
    }

    public String getCourseKindName() {
        return courseKindName;
    }

    public void setCourseKindName(String courseKindName) {
        this.courseKindName = courseKindName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(String levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<CourseLabelInfo> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<CourseLabelInfo> labelList) {
        this.labelList = labelList;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public void setLecturerIntroduction(String lecturerIntroduction) {
        this.lecturerIntroduction = lecturerIntroduction;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalCourseware() {
        return totalCourseware;
    }

    public void setTotalCourseware(String totalCourseware) {
        this.totalCourseware = totalCourseware;
    }

    public List<String> getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(List<String> vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Static nested pair of label id and label name; it holds no reference to an outer instance.
     */
    public static class CourseLabelInfo {
        private String labelId;
        private String labelName;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    /**
     * Int constants 1 and 2; comparing customType against them unboxes it, so a null customType
     * must be checked first.
     */
    public static final int Title = 1;
    public static final  int Item= 2;
}
