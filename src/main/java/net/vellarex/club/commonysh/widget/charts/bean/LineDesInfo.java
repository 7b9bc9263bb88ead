/*
 * Plain data holder for one text label that is drawn in a line's color beneath that line.
 */
package net.vellarex.club.commonysh.widget.charts.bean;

public class LineDesInfo {
    //显示的名称
    public String des;

    //显示的颜色
    public int color;

    //多条线,具体显示在那条的下方位置
    public int position;
}
