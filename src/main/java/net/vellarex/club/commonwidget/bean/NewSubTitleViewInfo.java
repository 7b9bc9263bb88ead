/*
 * Holds the text, colors, sizes and an optional icon for a subtitle row with left text, right text
 * and a right icon.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** 新版的副标题对应的bean类*/
public class NewSubTitleViewInfo {

    public static final int Default_Text_Font = 14;// 文字的字体大小
    public static final int Default_Text_Color = Color.BLACK;// 文字的颜色(黑色)

    /** 左边文本*/
    public String leftText;
    /**
     * The color and size fields start at 0 rather than at the Default_ constants above, and
     * rightIcon starts null.
     */
    public int leftTextColor;
    public int leftTextSize;/*px*/
    public boolean leftTextBold;


    /** 中间副标题*/
    public String rightText;
    public int rightTextSize;/*px*/
    public int rightTextColor;
    /** 右边按钮*/
    public Drawable rightIcon;
    /** 设置最右边图标的宽高*/
    public int rightIconWidth = 0;
    public int rightIconHeight = 0;


}
