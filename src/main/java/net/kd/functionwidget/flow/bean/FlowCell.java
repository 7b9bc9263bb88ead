/*
 * Holds one child's slot in the flow: its child index, its line, its rectangle, and its selected
 * and disabled flags, all written directly by FlowLine and Flow.
 */
package net.kd.functionwidget.flow.bean;

/**
 * 流布局各自item实体类
 */
public class FlowCell {
    /**
     * Position within its line, taken from the line's cell count when the cell is added.
     */
    public int index;//cell自身下标
    public int childIndex;//FlowLayout Child下标
    public int lineIndex;//行目录
    /**
     * Set to right minus left by FlowLine.addCell; Flow.measureCells enlarges it and moves right
     * to match.
     */
    public int width;//实际宽度
    public int left;//矩形位置-左
    public int top;//矩形位置-上
    public int right;//矩形位置-右
    public int bottom;//矩形位置-下
    public boolean select;//判断是否已经被选中
    public boolean unable;//判断item是否被禁止操作

    public FlowCell(int childIndex, int lineIndex) {
        this.childIndex = childIndex;
        this.lineIndex = lineIndex;
    }

    /**
     * 单一选择时的操作
     */
    public void toggleSel() {
        // Called by Flow's single selection to select or deselect this cell.
        select = !select;
    }

    public void toggleUnable() {
        unable = !unable;
    }

    @Override
    public String toString() {
        return "FlowCell{" +
                "index=" + index +
                ", childIndex=" + childIndex +
                ", lineIndex=" + lineIndex +
                ", width=" + width +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", select=" + select +
                ", unable=" + unable +
                '}';
    }
}
