package net.vellarex.club.commoncourse.request;

public class CourseDetailsBuyRequest {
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
}
