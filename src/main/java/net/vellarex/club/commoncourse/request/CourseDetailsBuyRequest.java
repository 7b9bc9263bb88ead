/*
 * Collects the parameters of a course purchase through write-only setters: the buyer's ids, the
 * course id, and three int codes for buy way, order type and pay way. Nothing in the class reads
 * the fields back.
 */
package net.vellarex.club.commoncourse.request;

public class CourseDetailsBuyRequest {
    private String userId;
    private String openId;
    private String kdOpenId;
    /**
     * Each of the int codes buyWay, orderType and payWay defaults to 0 when its setter is never
     * called.
     */
    private int buyWay;
    private String courseId;
    private int orderType;
    private int payWay;

    public void setBuyWay(int buyWay) {
        this.buyWay = buyWay;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setKdOpenId(String kdOpenId) {
        this.kdOpenId = kdOpenId;
    }
}
