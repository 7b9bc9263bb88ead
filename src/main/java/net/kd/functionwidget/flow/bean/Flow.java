/*
 * Tracks one measure pass of a flow layout: the measure spec, the padding, the spacing and limits
 * taken from FlowViewInfo, and the FlowLine rows that children are packed into. Callers run
 * beforeMeasure first to reset state and load the spec, then addCell once per child in order, then
 * afterMeasure, which stretches cells or spreads gaps per line and adds vertical padding. addCell
 * wraps to a new line when the width or the per-line count would overflow, and refuses children
 * once maxLineCount lines are full. Selection lives in selCells and toggleCels and changes through
 * toggleCellSel, according to maxSelCellCount.
 */
package net.kd.functionwidget.flow.bean;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.functionwidget.flow.datas.Flows;

/**
 * 流式布局实体类
 */
public class Flow {
    /**
     * Content size computed by measureSize; wrapWidth already includes horizontal padding, while
     * wrapHeight gains vertical padding only in measurePadding.
     */
    public int wrapWidth;//内容实际宽度
    public int wrapHeight;//内容实际高度

    /**
     * Taken from the measure specs in measureSizeAndMode; sizeWidth minus the horizontal padding
     * is the usable width of every line.
     */
    public int sizeWidth;//测量用的宽度值
    public int sizeHeight;//测量用的高度值
    public int modeWidth;//测量用的宽度模式
    public int modeHeight;//测量用的高度模式

    /**
     * Set from the view group's padding in beforeMeasure, so left and top equal paddingLeft and
     * paddingTop; each new line starts at left and the first line at top.
     */
    public int left;//Flow左边距
    public int top;//Flow上边距
    public int right;//Flow右边距
    public int bottom;//Flow下边距

    public int paddingLeft;//Flow 左内边距
    public int paddingTop;//Flow 上内边距
    public int paddingRight;//Flow 右内边距
    public int paddingBottom;//Flow 下内边距

    /**
     * 其他参数
     */
    public int lineInterval;//随布局垂直间距
    public int rowInterval;//每个布局水平间距
    private List<FlowLine> lines;//流式行数据集合

    /**
     * info数据
     */
    private int maxOneLineChildCount;//配置的每行最多孩子数量
    private int maxSelCellCount;//配置最大选择数量
    private int minSelCellCount;//配置最小选择数量
    private int maxLineCount;//配置最大行数
    private int defSelCellIndex;//配置默认选择Cell索引
    private int cellWidthStyle;//配置的宽度样式
    private int cellAlignStyle;//配置的对齐样式

    /**
     * Single selection appends each newly selected cell here and drops the oldest entry beyond
     * maxSelCellCount + 1.
     */
    private List<FlowCell> toggleCels;//曾经选中过的数据集合
    /**
     * In single selection this holds at most one cell, the one currently selected.
     */
    private List<FlowCell> selCells;//当前选中数据集合状态
    /**
     * Reset by every addCell call; true after a child was refused because it needed a new line and
     * maxLineCount lines already existed.
     */
    public boolean isOverMaxLineCount;//是否超出最大支持行数

    /**
     * EXACTLY mode reports the spec size as is and any other mode reports the content size, e.g.
     * AT_MOST with wrapWidth 120 returns 120 even when sizeWidth is 300.
     */
    public int getMeasuredWidth() {
        return modeWidth == View.MeasureSpec.EXACTLY ? sizeWidth : wrapWidth;
    }

    public int getMeasuredHeight() {
        return modeHeight == View.MeasureSpec.EXACTLY ? sizeHeight : wrapHeight;
    }

    /**
     * Returns null before any line exists; an index outside the list throws from List.get.
     */
    public FlowLine getLine(int index) {
        return lines == null ? null : lines.get(index);
    }

    public List<FlowLine> getLines() {
        return lines;
    }

    public int getLineCount() {
        return lines == null ? 0 : lines.size();
    }

    /**
     * Creates the first line lazily, so the result is never null and addCell can always append to
     * it.
     */
    public FlowLine getCurLine() {
        if (lines == null || lines.isEmpty()) {
            addLine();
        }
        return lines.get(lines.size() - 1);
    }

    /**
     * Linear search over every line's cells by child index; returns null for a child that was
     * never placed, such as one refused past maxLineCount.
     */
    public FlowCell getCell(int childIndex) {
        for (int i = 0; i < getLineCount(); i++) {
            FlowLine line = getLine(i);
            for (int j = 0; j < line.getCount(); j++) {
                if (line.getCell(j).childIndex == childIndex) {
                    return line.getCell(j);
                }
            }
        }
        return null;
    }

    public List<FlowCell> getSelCells() {
        return selCells;
    }

    public List<FlowCell> getToggleCells() {
        return toggleCels;
    }

    /**
     * 第一步设置Size和Model
     */
    public void measureSizeAndMode(int widthMeasureSpec, int heightMeasureSpec) {
        sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
    }

    /**
     * 第二步测量尺寸
     */
    public void measureSize() {
        //内容最大宽度和总高度
        int cndWidth = 0;
        int cndHeight = 0;
        for (int i = 0; i < getLineCount(); i++) {
            cndWidth = Math.max(cndWidth, getLine(i).width);
            cndHeight += getLine(i).height;
        }
        //总间距大小
        int totalLineInterval = lineInterval * (getLineCount() - 1);
        //最终值
        wrapWidth = cndWidth + paddingLeft + paddingRight;
        // Recomputed from scratch on each addCell, so the padding measurePadding adds survives
        // only if afterMeasure runs after the last addCell.
        wrapHeight = cndHeight + totalLineInterval;
    }

    /**
     * 测量Cell大小
     */
    private void measureCells() {
        //只有当Cell的widthStyle为matchParent时才能触发测量
        if (!Flows.isMatchParents(cellWidthStyle))
            return;
        // Each cell gets a share of its line's residual width in proportion to its width, and
        // translate moves later cells right by the growth of those before them, e.g. residual 30
        // with widths 60 and 40 gives shares 18 and 12: the first widens to 78, the second moves
        // 18 right and widens to 52.
        for (int i = 0; i < getLineCount(); i++) {
            FlowLine line = getLine(i);
            if (line.noResidualWidth())//没有剩余宽度，不需要测量
                continue;
            // The last line keeps its natural size when the width style is the
            // match-parent-except-last-line variant.
            boolean notMeasure = i == getLineCount() - 1 &&//最后一行
                    Flows.isMatchParentButExceptLastLine(cellWidthStyle);//最后一行不需要重新测量时
            if (notMeasure)//如果不是测量Cell大小，就不进行测量了
                continue;
            int translate = 0;
            for (int j = 0; j < line.getCount(); j++) {
                FlowCell cell = line.getCell(j);
                // The ratio is taken as a whole percent with integer division before it is applied
                // to the residual width.
                int surplusWidth = (cell.width * 100 / line.totalCellWidth) * line.residualWidth / 100;
                cell.left += translate;
                cell.width += surplusWidth;
                cell.right = cell.left + cell.width;
                translate += surplusWidth;
            }
        }
    }

    /**
     * 测量Cell间距
     */
    private void measureIntervals() {
        //只有当Cell的widthStyle为wrapContent时才能触发测量
        if (!Flows.isWrapContents(cellWidthStyle)) {
            return;
        }
        //只有当Cell的对齐方式是Justify模式时才会触发测量
        if (!Flows.isJustifyAlign(cellAlignStyle)) {
            return;
        }
        // Moves cells apart without resizing them; the last line is skipped for the
        // justify-except-last-line alignment.
        for (int i = 0; i < getLineCount(); i++) {
            FlowLine line = getLine(i);
            if (line.noResidualWidth()) {//没有剩余宽度，不需要测量
                continue;
            }
            boolean notMeasure = i == getLineCount() - 1 &&//最后一行
                    Flows.isJustifyAlignButExceptLastLine(cellAlignStyle);//最后一行不需要重新测量时
            if (notMeasure) {//如果不是测量Cell大小，就不进行测量了
                continue;
            }
            // With one child there is no gap to widen, so the cell moves by half the residual
            // width, centring it; e.g. residual 40 moves it 20 right.
            if ((line.getCount() - 1 == 0)) {//就一个孩子
                //将整行剩余宽度平分后，放置Cell开始位置
                int translate = line.residualWidth / 2;
                FlowCell cell = line.getCell(0);
                cell.left += translate;
                cell.right += translate;
            } else {
                int translate = 0;
                for (int j = 0; j < line.getCount(); j++) {
                    FlowCell cell = line.getCell(j);
                    // Each gap grows by residualWidth / (count - 1) and cell j moves j gaps right,
                    // e.g. residual 30 over 4 cells moves them 0, 10, 20 and 30, so the last
                    // reaches the line's right edge.
                    int surplusWidth = line.residualWidth / (line.getCount() - 1);
                    cell.left += translate;
                    cell.right += translate;
                    translate += surplusWidth;
                }
            }
        }
    }

    /**
     * 测量padding
     */
    private void measurePadding() {
        // Only height needs padding here, since measureSize already added the horizontal padding
        // to wrapWidth; a second call would add it again.
        wrapHeight += paddingTop + paddingBottom;
    }

    /**
     * 判断当前行是否超出最大宽度
     */
    public boolean isOverOneLineWidth(FlowLine line, int cellWidth) {
        return line.width + cellWidth + rowInterval > sizeWidth - paddingLeft - paddingRight;
    }

    /**
     * 新增流式行
     */
    private void addLine() {
        if (lines == null) lines = new ArrayList<>();
        FlowLine lastLine = null;
        if (getLineCount() > 0) {
            lastLine = lines.get(getLineCount() - 1);
        }
        // Indices continue from the last line and restart at 0 once clear has emptied the list.
        int index = lastLine == null ? 0 : lastLine.index + 1;

        FlowLine flowLine = new FlowLine(index);
        flowLine.left = left;
        // lastLine is non-null whenever this is not the first line; each line starts below the
        // previous one's tallest cell plus lineInterval, e.g. top 0, height 30, interval 10 gives
        // 40.
        flowLine.top = flowLine.isFirstLine() ? top : lastLine.top + lastLine.height + lineInterval;
        flowLine.rowInterval = rowInterval;
        // Every line gets the full usable width, and residualWidth starts there until cells are
        // added.
        flowLine.maxUseAbleWidth = sizeWidth - paddingLeft - paddingRight;
        flowLine.residualWidth = flowLine.maxUseAbleWidth;
        lines.add(flowLine);
    }

    /**
     * 新增流式CELL
     */
    public FlowCell addCell(int childIndex, int childWidth, int childHeight) {
        FlowLine line = getCurLine();//判断是否需要新建行
        // A new line is needed when the child would overflow the usable width or the current line
        // already holds maxOneLineChildCount cells.
        boolean isNotFitLines = isOverOneLineWidth(line, childWidth)//大于行最大值
                || line.isOverMaxCellCount(maxOneLineChildCount);//大于行最大孩子数量
        // A child is refused only when it needs a new line and maxLineCount lines already exist; a
        // child that fits the current line is still added.
        isOverMaxLineCount = isNotFitLines && getLineCount() >= maxLineCount;
        if (isOverMaxLineCount) {//该流式已经超过最大限制行数
            return null;
        }
        if (isNotFitLines) {
            addLine();//新建行
            line = getCurLine();//同步当前行信息
        }
        //添加流式Cell
        FlowCell cell = line.addCell(childIndex, childWidth, childHeight);
        // The default selection is applied as the child is placed, so it is set again on each
        // measure pass after clear has emptied the selection.
        if (cell.childIndex == defSelCellIndex) {//该流式cell是配置默认选择
            toggleCellSel(cell);
        }
        // Recomputed after every cell so the wrap sizes always reflect the cells added so far.
        measureSize();
        return cell;
    }

    public void toggleCellSel(FlowCell cell) {
        // Both lists are created here on first use, so getSelCells and getToggleCells return null
        // until this method first runs.
        toggleCels = toggleCels == null ? new ArrayList<>() : toggleCels;
        selCells = selCells == null ? new ArrayList<>() : selCells;
        // Dispatches on maxSelCellCount: 0 clears all selection, 1 keeps a single selection, and
        // no branch runs for negative values.
        if (maxSelCellCount == 0) {
            toggleCellUnableSel(cell);
        }
        if (maxSelCellCount == 1) {
            toggleCellSingleSel(cell);
        }
        if (maxSelCellCount > 1) {
            toggleCellMultipleSel(cell);
        }
    }

    private void toggleCellUnableSel(FlowCell cell) {
        cell.select = false;
        selCells.clear();
        toggleCels.clear();
    }

    private void toggleCellSingleSel(FlowCell cell) {
        // With minSelCellCount 1, tapping the selected cell does nothing, so one cell stays
        // selected.
        if (cell.select && minSelCellCount == 1) return;//存在最小选择数量 且保证cell 是选中状态
        if (selCells.size() > 0) {
            // The previous selection is dropped first; if it was this same cell the method stops,
            // leaving it deselected, so a second tap turns it off.
            FlowCell selCell = selCells.remove(0);
            selCell.select = false;
            if (selCell == cell) {//已经点击过了
                return;
            }
        }
        cell.toggleSel();//取反
        toggleCels.add(cell);
        selCells.add(cell);//记录选中标记唯一
        //判断缓存大小
        if (toggleCels.size() > maxSelCellCount + 1) {
            toggleCels.remove(0);
        }
    }

    private void toggleCellMultipleSel(FlowCell cell) {

    }

    /**
     * Must run after the last addCell: widens cells for the match-parent width styles or spreads
     * them for wrap-content justify alignment, then adds vertical padding.
     */
    public void afterMeasure() {
        measureCells();
        measureIntervals();
        measurePadding();
    }

    public void beforeMeasure(ViewGroup vg, int widthMeasureSpec, int heightMeasureSpec, FlowViewInfo info) {
        // Order matters: the spec size and padding must be set before addLine computes the usable
        // width, and the view info before any addCell reads intervals and limits.
        clear();
        //第一步赋值Size和Model
        measureSizeAndMode(widthMeasureSpec, heightMeasureSpec);
        //第二步赋值位置
        setLocation(vg.getPaddingLeft(), vg.getPaddingTop(), vg.getPaddingRight(), vg.getPaddingBottom());
        //第三步赋值Padding
        setPadding(vg.getPaddingLeft(), vg.getPaddingTop(), vg.getPaddingRight(), vg.getPaddingBottom());
        //第四步赋值ViewInfo
        setViewInfo(info);
    }

    /**
     * Empties the existing lists rather than replacing them, so lists already obtained from
     * getLines or getSelCells are emptied too.
     */
    private void clear() {
        wrapWidth = 0;
        wrapHeight = 0;
        isOverMaxLineCount = false;
        if (toggleCels != null)
            toggleCels.clear();
        if (selCells != null)
            selCells.clear();
        if (lines != null)
            lines.clear();
    }

    private void setLocation(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    private void setViewInfo(FlowViewInfo info) {
        this.lineInterval = info.itemVerInterval;//随布局垂直间距
        this.rowInterval = info.itemHorInterval;//每个布局水平间距
        this.maxOneLineChildCount = info.maxOneLineItemCount;//最大一行条目
        this.maxSelCellCount = info.maxSelItemCount;//最大选择数量
        this.minSelCellCount = info.minSelItemCount;//最小选择数量
        this.maxLineCount = info.maxLineCount;//最大行数
        this.defSelCellIndex = info.defSelItemIndex;//默认选择下标
        this.cellWidthStyle = info.itemWidthStyle;//宽度样式
        this.cellAlignStyle = info.itemAlignStyle;//对齐样式
    }

    @Override
    public String toString() {
        return "Flow{" +
                "wrapWidth=" + wrapWidth +
                ", wrapHeight=" + wrapHeight +
                ", sizeWidth=" + sizeWidth +
                ", sizeHeight=" + sizeHeight +
                ", modeWidth=" + modeWidth +
                ", modeHeight=" + modeHeight +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", paddingLeft=" + paddingLeft +
                ", paddingTop=" + paddingTop +
                ", paddingRight=" + paddingRight +
                ", paddingBottom=" + paddingBottom +
                ", lineInterval=" + lineInterval +
                ", rowInterval=" + rowInterval +
                ", lines=" + lines +
                ", maxOneLineChildCount=" + maxOneLineChildCount +
                '}';
    }
}
