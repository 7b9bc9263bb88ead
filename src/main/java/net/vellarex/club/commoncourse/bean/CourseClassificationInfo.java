/*
 * Mutable holder for a course shown in a classification list, carrying price and discount fields,
 * display size, labels and counts. Every field has a plain getter and setter with no conversion or
 * checks.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseClassificationInfo {
    /**
     * This field, along with height, width and totalCourseware, is a plain int that defaults to 0
     * when never set.
     */
    private int cardLevel;
    private String hotFlag;
    /**
     * Because the nested type is not imported, CourseLabelInfo here resolves to a top-level class
     * in this package, not to CourseBusinessSchoolInfo.CourseLabelInfo.
     */
    private List<CourseLabelInfo> labelList;
    /**
     * The visit count is kept as text; no numeric conversion happens here.
     */
    private String visitNum;
    private String courseId;
    private String coverUrl;
    /**
     * The discount start and end are raw strings; nothing here parses them, checks their order or
     * compares the discounted price with price.
     */
    private String discountedBeginTime;
    private String discountedEndTime;
    private String discountedPrice;
    private String free;
    /**
     * Height and width are plain ints with no range check, so a caller that computes an aspect
     * ratio from them must guard against 0.
     */
    private int height;
    private String levelFlag;
    private String name;
    private String price;
    /**
     * An int here, while CourseBusinessSchoolInfo keeps its totalCourseware as a String.
     */
    private int totalCourseware;
    private String type;
    private int width;

    public int getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel) {
        this.cardLevel = cardLevel;
    }

    public String getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
    }

    public List<CourseLabelInfo> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<CourseLabelInfo> labelList) {
        this.labelList = labelList;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDiscountedBeginTime() {
        return discountedBeginTime;
    }

    public void setDiscountedBeginTime(String discountedBeginTime) {
        this.discountedBeginTime = discountedBeginTime;
    }

    public String getDiscountedEndTime() {
        return discountedEndTime;
    }

    public void setDiscountedEndTime(String discountedEndTime) {
        this.discountedEndTime = discountedEndTime;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(String levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotalCourseware() {
        return totalCourseware;
    }

    public void setTotalCourseware(int totalCourseware) {
        this.totalCourseware = totalCourseware;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
