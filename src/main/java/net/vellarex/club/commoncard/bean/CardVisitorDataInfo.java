/*
 * Holds a card's visit statistics: today's figures and the running totals. Every count is kept as
 * a String, so callers must parse it before doing arithmetic, and any field never set reads null.
 */
package net.vellarex.club.commoncard.bean;

public class CardVisitorDataInfo {
    private String todayVisitNum;
    private String todayVisitor;
    private String totalVisitNum;   //  名片总访问量
    private String totalVisitorNum;     //  名片总访客数

    public String getTodayVisitNum() {
        return todayVisitNum;
    }

    public void setTodayVisitNum(String todayVisitNum) {
        this.todayVisitNum = todayVisitNum;
    }

    public String getTodayVisitor() {
        return todayVisitor;
    }

    public void setTodayVisitor(String todayVisitor) {
        this.todayVisitor = todayVisitor;
    }

    public String getTotalVisitNum() {
        return totalVisitNum;
    }

    public void setTotalVisitNum(String totalVisitNum) {
        this.totalVisitNum = totalVisitNum;
    }

    public String getTotalVisitorNum() {
        return totalVisitorNum;
    }

    public void setTotalVisitorNum(String totalVisitorNum) {
        this.totalVisitorNum = totalVisitorNum;
    }
}
