/*
 * One point of a chart line: a date string paired with an integer value, filled in by either
 * constructor.
 */
package net.vellarex.club.commonysh.widget.charts.bean;

public class LineNodeInfo {
    //点对应的日期
    public String date;

    //点数值
    public int num;

    public LineNodeInfo() {
    }

    public LineNodeInfo(String date, int num) {
        this.date = date;
        this.num = num;
    }
}
