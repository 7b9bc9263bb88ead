/*
 * Plain holder of the display settings that MixedHorizontalView reads and draws: text, size and
 * color for three labels, two icons with their size and spacing, and color and visibility for a
 * top and a bottom line.
 */
package net.kd.functionwidget.mixed.bean;

import net.kd.baseview.bean.ViewInfo;

public class MixedHorizontalViewInfo extends ViewInfo {
    public static final float Tv_Default_Size = 14;
    public static final float Tv_Default_Interval = 0;
    public static final float Iv_Default_Size = 14;

    public float leftTextSize = Tv_Default_Size;
    public float leftDesTextSize = Tv_Default_Size;
    public float rightTextSize = Tv_Default_Size;

    /**
     * -666 marks a color that was not given; MixedHorizontalView then leaves that label's color as
     * the layout has it.
     */
    public int leftTextColor = -666;
    public int leftDesTextColor = -666;
    public int rightTextColor = -666;

    public Object leftText;
    public Object leftDesText;
    public Object rightText;

    public Object rightIcon;
    public Object leftIcon;

    /**
     * Icon sizes and intervals are applied as pixels, and this 14 default is not scaled from dp.
     */
    public float rightIconWidth = Iv_Default_Size;
    public float rightIconHeight = Iv_Default_Size;
    public float rightInterval = Tv_Default_Interval;

    public float leftIconWidth = Iv_Default_Size;
    public float leftIconHeight = Iv_Default_Size;
    public float leftInterval = Tv_Default_Interval;
    public float width;
    public float height;
    public int topLineColor;
    public boolean showTopLine = false;
    public int bottomLineColor;
    public boolean showBottomLine = false;
    public float padding;

}
