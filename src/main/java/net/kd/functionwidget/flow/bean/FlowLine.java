/*
 * Appends cells to one row of the flow from left to right, tracking the running width, tallest
 * height, remaining width and summed cell width that Flow uses to wrap lines and later stretch or
 * spread cells. Lines compare equal when their indices are equal, whatever cells they hold.
 */
package net.kd.functionwidget.flow.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 流布局行为
 */
public class FlowLine {
    public int index;//索引
    public int width;//当前行实际宽度
    public int height;//当前行最高高度
    /**
     * Copied from Flow.left by addLine; the first cell starts here.
     */
    public int left;//左侧相对于flow的定位
    public int top;//头部相对于flow的定位
    public int right;//右侧相对于flow的定位
    public int bottom;//底部相对于flow的定位
    public int rowInterval;//长宽间距大小
    /**
     * maxUseAbleWidth minus width, recomputed on each addCell; zero or less means the line is
     * full.
     */
    public int residualWidth;//除去填充cell后，剩余的宽度值
    public int maxUseAbleWidth;//该行可用宽度值
    /**
     * Sum of cell widths without intervals, used by Flow.measureCells as the base for each cell's
     * share.
     */
    public int totalCellWidth;//该行所有Cell宽度总和
    private List<FlowCell> cells;//列表集合

    public FlowLine(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FlowLine line = (FlowLine) obj;
        return index == line.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index);
    }

    public int getCount() {
        return cells == null ? 0 : cells.size();
    }

    /**
     * Returns null before the first cell is added; an index out of range throws from List.get.
     */
    public FlowCell getCell(int index) {
        return cells == null ? null : cells.get(index);
    }

    public List<FlowCell> getCells() {
        return cells;
    }

    public boolean isFirstChild() {
        return cells == null || cells.size() == 0;
    }

    public boolean isFirstLine() {
        return index == 0;
    }

    /**
     * 添加该行代表的Cell
     */
    public FlowCell addCell(int childIndex, int childWidth, int childHeight) {
        if (cells == null) cells = new ArrayList<>();//初始化
        //首个cell不需要填充横向间距
        int trgWidth = isFirstChild() ? 0 : rowInterval;
        FlowCell cell = new FlowCell(childIndex, index);
        cell.index = cells.size();
        cell.left = left + width + trgWidth;
        cell.top = top;
        cell.right = cell.left + childWidth;
        cell.bottom = top + childHeight;
        cell.width = cell.right - cell.left;
        //添加cells
        cells.add(cell);
        //计算内容范围
        width += trgWidth + childWidth;
        height = Math.max(height, childHeight);
        //计算剩余宽度
        residualWidth = maxUseAbleWidth - width;
        //计算Cell所有宽度
        totalCellWidth += childWidth;
        return cell;
    }

    /**
     * 判断cell个数是否超过该行最大限制个数
     */
    public boolean isOverMaxCellCount(int maxCousins) {
        // True once the line already holds maxCousins cells, so the next cell must go on a new
        // line.
        return getCount() >= maxCousins;
    }

    /**
     * 判断该行是否剩余宽度
     */
    public boolean noResidualWidth() {
        return residualWidth <= 0;
    }

    @Override
    public String toString() {
        return "FlowLine{" +
                "index=" + index +
                ", width=" + width +
                ", height=" + height +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", rowInterval=" + rowInterval +
                ", residualWidth=" + residualWidth +
                ", maxUseAbleWidth=" + maxUseAbleWidth +
                ", totalCellWidth=" + totalCellWidth +
                ", cells=" + cells +
                '}';
    }
}
