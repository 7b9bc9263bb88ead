/*
 * Styling values for one item state: text size, colour, background and text style, with three
 * style constants.
 */
package net.kd.functionwidget.flow.bean;

import net.kd.baseview.bean.ViewInfo;

public class FlowItemViewInfo extends ViewInfo {
    public static final int Normal = 0;
    public static final int Bold = 1;
    public static final int Italic = 2;
    public int textSize;
    public int textColor;
    public int bg;
    public int textStyle;
}
