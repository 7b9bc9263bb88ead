/*
 * Holds a form field's title, placeholder, content and display flags. The text fields start empty
 * and the others start at zero or false.
 */
package net.vellarex.club.commonwidget.bean;

/**与表单相关的ViewInfo
 */

public class TableCommonViewInfo {

    /** 标题*/
    public String title = "";
    /** 默认输入框的提示语*/
    public String placeholderText = "";
    /** 默认输入的字段内容*/
    public String editContentText = "";
    public boolean isEditContent;//是否可编辑
    public int inputType = 0;//0 表示是文本，1表示数字
    public boolean isShowArrows;//是否显示右边的指示箭头
    public boolean isShowContentNotNullTip;//提交的时候，如果查到内容为空，显示一个红色的必填字样

    /** 控制标题字数*/
    public int limitWord;
}
