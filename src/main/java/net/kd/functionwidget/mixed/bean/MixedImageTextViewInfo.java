/*
 * Style and content holder for one image-text item; GridMixedImageTextView also reads its weight,
 * margin and shape fields for layout.
 */
package net.kd.functionwidget.mixed.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 图文控件的配置：图标与文字的大小、间隔、排列方向(LinearLayout的方向)等，尺寸单位为px，文字大小为dp
 */
public class MixedImageTextViewInfo extends ViewInfo {
    public Object icon = -666;
    public Object text;
    public float iconWidth;
    public float iconHeight;
    public float textSize = 14;
    public int textColor;
    //文字宽度，-1为不固定
    public float textWidth = -1;
    //图标与文字的间隔
    public float interval;
    /**
     * 1 matches LinearLayout.VERTICAL, so by default the icon is stacked with the text.
     */
    public int orientation = 1;
    //在网格中每项的宽度
    public float weight;
    //在网格中每项上下的外边距
    public float marginVertical;
    //图标形状：0为原样，1为圆形
    public int shape;
}
