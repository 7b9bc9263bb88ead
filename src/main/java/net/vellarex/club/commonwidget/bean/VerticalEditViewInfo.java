/*
 * Holds the settings and content for a vertical title-and-input cell: title, placeholder, content
 * styling, edit mode, card display, line limits, cache location, validation rule and input type.
 * Most fields start from the class constants, but several styling ints have no initializer and
 * start at 0. toString prints only some of the fields.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.editcell.type.EditEellInputType;

/**垂直的EditText
 *
 *
 */

public class VerticalEditViewInfo {

    public static final int Default_Text_Size = 16;
    public static final int Default_Text_Color = Color.GRAY;
    /**
     * Computed once at class initialization. The (int) cast drops any fraction, so a result of
     * 10.5 becomes 10.
     */
    public static final int Default_Content_Margin_Top = (int) ResUtils.dpToPx(4);
    public static final int Default_Content_Max_Lines = 100;
    /**
     * Unboxes into the int inputMaxLength below. It is never null, so that unboxing cannot throw.
     */
    public static final Integer Default_Max_Input_Length = 2000;
    /** 编辑高度 默认是0 一般要手动传，用于模拟投票的输入高度（不能完全填充的那种）
     */
    public static final int Default_Edit_Height = 0;

    /**
     * This and the other boolean defaults below are copied into the matching instance fields when
     * an object is created.
     */
    public static final boolean Default_Mode = false;
    public static final boolean Default_Is_Activity = false;
    public static final boolean Default_Show_Content_Not_Null_Tip = false;
    //模拟表单中字段对应的提示
    public static final boolean Default_Text_Name_And_Phone = false;
    //是否显示右边的箭头
    public static final boolean Default_Arrow_Visible_Status = false;
    //是否显示卡片
    public static final boolean Default_Card_Visible_Status = false;
    public static final boolean Default_Card_Select = false;
    //是否 显示底部的line条
    public static final boolean Default_Bottom_line_Visibl_Status = true;
    /** 是否限制行数*/
    public static final boolean Default_Limit_Lines_Status = false;

    /** 标题*/
    public String title = "";
    /**
     * Default_Text_Size and Default_Text_Color are compile-time int constants, so the title size
     * and color start at 16 and gray.
     */
    public int titleTextSize = Default_Text_Size;/*px*/
    public int titleTextColor = Default_Text_Color;

    /** 输入的Placehoder*/
    public String placeholderText = "";
    /**
     * placeholderTextColor, contentTextSize, contentMarginTop and contentTextColor have no
     * initializers, so they start at 0, not at Default_Text_Color or Default_Content_Margin_Top.
     */
    public int placeholderTextColor;
    /** 输入的内容字体大小*/
    public int contentTextSize;
    public int contentMarginTop;

    /** 输入的文字颜色*/
    public int contentTextColor;
    public boolean showContentNotNullTip;/*提交的时候如果这个字段有提示*/
    public boolean isEditMode = Default_Mode;
    /** 是否是跳转到编辑页面的*/
    public boolean isActivity = Default_Is_Activity;
    /** itemview修改手机号验证码情况下显示 特有的
     * //生成提示ui的类型
     * 内容为姓名和电话的UI效果内容
     * */  
    public boolean isTextNameAndPhone = Default_Text_Name_And_Phone;
    //是否签署协议时显示，是否验证手机验证码
    public boolean hidePhoneTipsStatus;
    /** 是否显示右边的箭头*/
    public boolean isShowArrow = Default_Arrow_Visible_Status;
    /** 是否用卡片的形式显示*/
    public boolean isShowCard = Default_Card_Visible_Status;
    /** 是否选中卡片*/
    public boolean isSelectCardTrue = Default_Card_Select;
    /** 卡片的背景是什么*/
    public String cardSkinUrlBg = "";
    
    /** 文件缓存的key值*/
    public String cacheName;
    /** 文件路径的值 */
    public String cachePath;

    /** 是否显示底部的line条，默认是显示*/
    public boolean isShowBottomLine = Default_Bottom_line_Visibl_Status;

    /** 设置输入最多行数,默认是100行*/
    public int contentMaxLines = Default_Content_Max_Lines;
    /** 是否限制输入的行数*/
    public boolean isLimitLines = Default_Limit_Lines_Status;

    /** view需要设置的高度*/
    public Integer editHeight = Default_Edit_Height;

    /** 协议验证规则*/
    public String validationRule;
    /** 表单的ID*/
    public String yshFormTemplateId;


    /**编辑的内容*/
    public String content = "";
    /** 用户可以输入的最大长度,防止OOM,输入框最大显示请由页面的Builder调用时设置*/
    public int inputMaxLength = Default_Max_Input_Length;
    /** 输入的类型*/
    public String inputType = EditEellInputType.NONE;
    /** 下拉头部左边的icon*/
    public int pulldownLeftIcon;
    
    /**
     * toString does not print this field, nor the card, cache, validation, form id, activity,
     * phone and icon fields.
     */
    public Drawable cardDrawable = null;

    /**
     * Builds the text by string concatenation, so a null field prints as the word null. For
     * example, title "Name" with content null gives title='Name' ... content='null', and a null
     * editHeight prints editHeight=null.
     */
    @Override
    public String toString() {
        return "VerticalEditViewInfo{" +
                "title='" + title + '\'' +
                ", titleTextSize=" + titleTextSize +
                ", titleTextColor=" + titleTextColor +
                ", placeholderText='" + placeholderText + '\'' +
                ", placeholderTextColor=" + placeholderTextColor +
                ", contentTextSize=" + contentTextSize +
                ", contentMarginTop=" + contentMarginTop +
                ", contentTextColor=" + contentTextColor +
                ", showContentNotNullTip=" + showContentNotNullTip +
                ", isEditMode=" + isEditMode +
                ", isShowArrow=" + isShowArrow +
                ", isShowBottomLine=" + isShowBottomLine +
                ", contentMaxLines=" + contentMaxLines +
                ", isLimitLines=" + isLimitLines +
                ", editHeight=" + editHeight +
                ", content='" + content + '\'' +
                ", inputMaxLength=" + inputMaxLength +
                ", inputType='" + inputType + '\'' +
                '}';
    }
}
