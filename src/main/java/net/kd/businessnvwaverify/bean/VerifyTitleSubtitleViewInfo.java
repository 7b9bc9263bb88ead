/*
 * Adds the area code and account shown after the subtitle to the account title/subtitle data, plus
 * the account's color and text style.
 */
package net.kd.businessnvwaverify.bean;

import net.kd.businessaccount.bean.AccountTitleSubtitleViewInfo;

/**
 * 功能：VerifyTitleSubtitleView对应ViewInfo
 */
public class VerifyTitleSubtitleViewInfo extends AccountTitleSubtitleViewInfo {

    /**
     * Values 0 to 3 match Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC and are passed as-is to
     * StyleSpan.
     */
    public static final int Text_Style_Normal = 0;//正常
    public static final int Text_Style_Bold = 1;//加粗
    public static final int Text_Style_Italic = 2;//斜体
    public static final int Text_Style_Bold_Italic = 3;//加粗斜体

    public Object areaCodeText;//国际电话区号
    public Object accountText;//国际电话号码

    public Object accountTextColor;//国际电话颜色
    public int accountTextStyle = Text_Style_Bold;//国际电话文本样式

}
