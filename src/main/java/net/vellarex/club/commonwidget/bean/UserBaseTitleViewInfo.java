/*
 * Holds the left and right text, icon, hint and visibility flags for a user info title row, with a
 * default font size and color.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.drawable.Drawable;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.R;

public class UserBaseTitleViewInfo {

    public static final int Default_Text_Font = 16;// 文字的字体大小
    /**
     * Not a compile-time constant: the resource color is looked up once, when the class is first
     * initialized.
     */
    public static final int Default_Text_Color = ResUtils.getColor(R.color.text_1);// 文字的颜色

    public String leftText;
    public int leftTextColor;
    public int leftTextSize;/*px*/
    public boolean leftTextBold;
    public String rightText;
    public int rightTextSize;/*px*/
    public int rightTextColor;
    public Drawable rightIcon;/*右边的图标*/
    public String rightHint;/*右边的提示*/
    public int rightHintColor;/*右边的提示字体颜色*/
    public boolean showEditText;
    public boolean showLine;/*是否显示分割线*/
    public boolean rightIconVisible;
    public boolean showSymbol;

    public int rightIconWidth = 0;/*设置最右边图标的宽高*/
    public int rightIconHeight = 0;

}
