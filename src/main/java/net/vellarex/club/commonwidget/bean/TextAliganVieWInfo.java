/*
 * Holds left and right text with their colors, sizes and boldness, plus orientation, spacing and
 * line limits for a two-text view, together with default constants. The instance fields start at
 * Java defaults, not at those constants.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.Color;

public class TextAliganVieWInfo {

    public final static String ALIGAN_HORIZONTAL = "horizontal";//横向对齐
    public final static String ALIGAN_VERTICAL = "vertical";//坚直对齐
    public final static int Default_Text_Size = 14;
    public final static boolean Default_Limit_Line = false;
    public final static int Default_Text_Color = Color.BLACK;
    public final static int Default_View_Interval = 4;//2个View之间的默认间隔为4dp
    /**
     * Reads the constant declared above, so it equals "vertical".
     */
    public final static String Default_Orientation = ALIGAN_VERTICAL;//默认是垂直显示的
    public final static Integer Default_Max_Line = Integer.MAX_VALUE;//文本最大显示行数

    /**
     * 左边的文本信息
     */
    public String leftText; /*左边的文本*/
    public int leftTextColor; /*左边的文本颜色*/
    public int letfTextSize; /*左边的文本大小*/
    public boolean leftTextIsBlod = false;/*左边是否加粗*/
    /**
     * 右边的文本
     */
    public String rightText; /*右边的文本*/
    public int rightTextColor; /*右边的文本颜色*/
    public int rightTextSize; /*右边的文本大小*/
    public boolean rightTextIsBlod = false;/*右边是否加粗*/
    public String orientation;/*方向，horizontal 为水平布局，vertical 为垂直布局*/

    /**
     * Boxed, so it starts null rather than 0 until set. Default_Max_Line is an Integer as well.
     */
    public Integer rightTextMaxLine;/*右边文本的最大显示行数*/

    public int viewInterval;/*ViewInterval:左右边的View的间隔*/
    public boolean isLimitLine = false;/*默认是不限制显示行数*/

}
