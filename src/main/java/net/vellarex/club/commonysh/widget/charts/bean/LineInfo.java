/*
 * Data for one chart line. isShow starts as true, so a new line counts as visible until it is
 * cleared.
 */
package net.vellarex.club.commonysh.widget.charts.bean;

import java.util.List;

public class LineInfo {
    //一个线条的所有点
    public List<LineNodeInfo> lineNodeInfoLists;

    //线条的颜色
    public int color;

    //线条的描述,如名称
    public String des;

    //是否显示
    public boolean isShow = true;
}
