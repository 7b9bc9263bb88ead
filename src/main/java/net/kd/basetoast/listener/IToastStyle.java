package net.kd.basetoast.listener;

/**
 * Toast 样式
 */
@Deprecated
public interface IToastStyle {

    /** 获取Z轴高度 */
    int getZ();

    /** 获取偏移距离 */
    int getXOffset();

    /** 获取偏移距离 */
    int getYOffset();

    /** 获取水平边距 */
    int getPaddingLeft();

    /** 获取水平边距 */
    int getPaddingRight();

    /** 获取垂直边距 */
    int getPaddingTop();

    /** 获取垂直边距 */
    int getPaddingBottom();

    /** 获取背景颜色 */
    int getBackgroundColor();

    /** 获取圆角半径 */
    int getCornerRadius();

    /** 获取文本颜色 */
    int getTextColor();

    /** 获取文本大小 */
    float getTextSize();

    /** 获取位置 */
    int getGravity();

    /** 获取最大行数 */
    int getMaxLines();
}
