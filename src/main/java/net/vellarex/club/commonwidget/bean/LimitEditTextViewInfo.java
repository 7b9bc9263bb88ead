/*
 * Holds settings for a length-limited text input: placeholder, colors, font sizes, right margin,
 * delete button and alignment, with default constants alongside. The instance fields start at Java
 * defaults, not at those constants.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.Color;

public class LimitEditTextViewInfo {
    public final static int Default_Max_length = 2000;// 用户可以输入的最大长度,防止OOM,输入框最大显示请由页面的Builder调用时设置
    public final static int Default_Placeholder_Text_Color = Color.GRAY;// placeholder的字体颜色(灰色)
    public final static int Default_Input_Text_Color = Color.BLACK;// 输入文字的颜色(黑色)
    public final static int Default_Text_Font = 14;// 输入文字和Placeholder的字体大小
    public final static int Default_Input_View_Right_Margin = 10;// 输入View右间隔10dp
    public final static boolean Default_Show_Del = false;// 是否显示删除按钮



    /**
     * The qualified name lets this read a constant declared further down. Because that is a
     * compile-time constant it is inlined, so the value is "horizontal", not null.
     */
    public final static String Default_Align_Type = LimitEditTextViewInfo.ALIGAN_HORIZONTAL;// 默认屏幕横向输入
    public final static String ALIGAN_HORIZONTAL = "horizontal";// 屏幕横向输入
    public final static String ALIGAN_VERTICAL = "vertical";// 屏幕坚向输入



    /** 输入的最大字数*/
    public int inputTextMaxLenght;
    /** placehodler字段*/
    public String placeholderText;
    /** placehodler字体颜色*/
    public int placeholderTextColor;
    /** 输入文字的颜色*/
    public int inputTextColor;
    /** 输入和placehodler文字的字体大小*/
    public int inputTextFont;
    /** 输入View右边间隔*/
    public int inputViewRightMargin;
    /** View是否显示删除按钮*/
    public boolean isShowDelete;
    /** 设置输入限制数的字体大小*/
    public int limitTextFont;
    /** 设置输入限制数的颜色*/
    public int limitTextColor;
    /**
     * Starts null until a caller sets it, for example to ALIGAN_VERTICAL.
     */
    public String align_type;

}
