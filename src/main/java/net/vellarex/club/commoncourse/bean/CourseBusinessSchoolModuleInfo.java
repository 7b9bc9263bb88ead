/*
 * Describes one course item in a module: cover, name, counts, prices, labels and kind. Only
 * moduleType has a setter, so it is the one value that can be assigned after the object is filled.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseBusinessSchoolModuleInfo {
    private String id;
    private String moduleType;
    /**
     * hot and free are Strings, not booleans, so tests on them compare text.
     */
    private String hot;
    private String coverUrl;
    private String name;
    /**
     * visitNum, totalCourseware and the three price fields are all Strings, so they need parsing
     * before any arithmetic or comparison. A null or empty value is passed through by the getters
     * unchanged.
     */
    private String visitNum;
    private String totalCourseware;
    private String showPrice;
    private String price;
    private String discountedPrice;
    /**
     * Holds CourseLabelInfo items and stays null if it is never filled.
     */
    private List<CourseLabelInfo> labelList;
    private String free;
    private String type;
    private String courseKindName;

    public String getId() {
        return id;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getHot() {
        return hot;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getName() {
        return name;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public String getTotalCourseware() {
        return totalCourseware;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public List<CourseLabelInfo> getLabelList() {
        return labelList;
    }

    public String getFree() {
        return free;
    }

    public String getType() {
        return type;
    }

    public String getCourseKindName() {
        return courseKindName;
    }
}
