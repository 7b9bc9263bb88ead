/*
 * Holds a form title with two int flags. The constructor sets the title and isEdit, while
 * textStyle stays 0 until setTextStyle is called.
 */
package net.vellarex.club.commonwidget.bean;

/**组件注册标题对应的类*/
public class FormRegisterTitleViewInfo {

    private String title;
    private int isEdit = 0;//0表示不必填，需要显示提示文字  1表示必填，不显示提示文字
    private int textStyle = 0;//0表示不加粗  1表示加粗

    public FormRegisterTitleViewInfo(String title, int isEdit) {
        this.title = title;
        this.isEdit = isEdit;
    }
    public int getTextStyle() {
        return textStyle;
    }
    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the int flag itself, not a boolean, so callers compare it with 0 or 1.
     */
    public int isEdit() {
        return isEdit;
    }

    public void setEdit(int edit) {
        isEdit = edit;
    }

}
