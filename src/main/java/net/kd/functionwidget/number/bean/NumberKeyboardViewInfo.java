/*
 * Mode and style settings for a numeric keypad: key height and margin, plus the look of the
 * number, delete and confirm keys.
 */
package net.kd.functionwidget.number.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 数字键盘的配置，未设置的属性为-666
 */
public class NumberKeyboardViewInfo extends ViewInfo {
    //0：整数键盘，1：小数键盘(显示小数点)
    public int keyboardType;
    public boolean showKeyDivideLine = true;
    public int keyHeight = -666;
    public int keyMargin = -666;
    public int deleteKeyIcon = -666;
    /**
     * The backgrounds are typed as Object, unlike the int fields, so they can carry more than an
     * int resource.
     */
    public Object deleteKeyBg = -666;
    public Object numberKeyBg = -666;
    public int numberKeyTextColor = -666;
    public int numberKeyTextSize = -666;
    public boolean showConfirmKey;
    public int confirmKeyText = -666;
    public int confirmKeyTextSize = -666;
    public int confirmKeyTextColor = -666;
    public Object confirmKeyBg = -666;

    /**
     * 是否可输入小数
     */
    public boolean isInputTypeDecimals() {
        // Any keyboardType other than 1, not only 0, counts as an integer keyboard.
        return keyboardType == 1;
    }
}
