/*
 * Holds a flow layout's configuration: item layout and size styles, spacing, line and per-line
 * limits, selection limits and default index, and item styles for the normal, selected and
 * disabled states. Flow.setViewInfo copies the spacing, limits, selection and style codes, and the
 * predicates decode the numeric codes: 0, 1 and 2 mean wrap content, fixed and match parent for
 * width and height, and left, right and justify for alignment.
 */
package net.kd.functionwidget.flow.bean;

import java.util.List;

import net.kd.baseview.bean.ViewInfo;

/**
 * 流式布局配置信息
 */
public class FlowViewInfo extends ViewInfo {
    public int itemLayoutRes;//流式内容布局id
    public int itemWidth;//流式布局最小宽度
    public int itemHeight;//流式布局最小高度
    public int itemAlignStyle;//流式内容对齐方式 left right justify
    public int itemWidthStyle;//流式内容宽度样式 wrap_content fixed match_parent
    public int itemHeightStyle;//流式内容高度样式 wrap_content fixed match_parent
    public int itemHorMargin;//每个布局水平margin
    public int itemVerMargin;//每个布局垂直margin
    public int itemHorInterval;//每个布局水平间距
    public int itemVerInterval;//每个布局垂直间距
    public int maxLineCount;//流式布用局支持的最大行数
    public int minItemHorPadding;//每个布局最小水平padding
    public int minItemVerPadding;//每个布局最小垂直padding
    public int maxOneLineItemCount;//每行最多条目数量
    public int maxSelItemCount;//最多选中条目数量 0-不能选中 1-单选 大于1-多选
    public int minSelItemCount;//最少选中条目数量
    /**
     * Flow.addCell selects the placed cell whose childIndex equals this value as it is added.
     */
    public int defSelItemIndex = -1;//默认选中条目下标
    /**
     * Each configuration starts with three separate style objects, one per item state.
     */
    public FlowItemViewInfo info = new FlowItemViewInfo();//条目默认样式
    public FlowItemViewInfo selInfo = new FlowItemViewInfo();//条目选中样式
    public FlowItemViewInfo unableInfo = new FlowItemViewInfo();//条目禁用时样式
    public List<String> items = null;//动态数据

    /**
     * 单选模式
     */
    public boolean isSingleSel() {
        return maxSelItemCount == 1;
    }

    /**
     * 禁用模式
     */
    public boolean isUnAbleSel() {
        return maxSelItemCount == 0;
    }

    /**
     * 多选模式
     */
    public boolean isMultipleSel() {
        return maxSelItemCount > 1;
    }

    /**
     * 宽度自适应
     */
    public boolean isWrapContentWidth() {
        return itemWidthStyle == 0;
    }

    /**
     * 宽度固定
     */
    public boolean isFixedWidth() {
        return itemWidthStyle == 1;
    }

    /**
     * 宽度占满
     */
    public boolean isMatchParentWidth() {
        return itemWidthStyle == 2;
    }

    /**
     * 高度自适应
     */
    public boolean isWrapContentHeight() {
        return itemHeightStyle == 0;
    }

    /**
     * 高度固定
     */
    public boolean isFixedHeight() {
        return itemHeightStyle == 1;
    }

    /**
     * 高度占满
     */
    public boolean isMatchParentHeight() {
        return itemHeightStyle == 2;
    }

    /**
     * 左对齐
     */
    public boolean isLeftAlign() {
        return itemAlignStyle == 0;
    }

    /**
     * 右对齐
     */
    public boolean isRightAlign() {
        return itemAlignStyle == 1;
    }

    /**
     * 两端对齐
     */
    public boolean isJustifyAlign() {
        return itemAlignStyle == 2;
    }

    public boolean isDynamicItems() {
        // Any non-null list counts as dynamic, even an empty one.
        return items != null;
    }
}
