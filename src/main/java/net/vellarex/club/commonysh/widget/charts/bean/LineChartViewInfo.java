/*
 * Holds every line drawn in one line chart. DateAxisValueFormatter reads its axis dates only from
 * the first line in this list.
 */
package net.vellarex.club.commonysh.widget.charts.bean;

import java.util.List;

public class LineChartViewInfo {
    //一个折线图里面可能有多条线,这个就是多条线数据的集合
    public List<LineInfo> lineInfoLists;
}
