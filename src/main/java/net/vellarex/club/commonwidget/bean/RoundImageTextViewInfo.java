/*
 * Holds the layout, round image and text settings for an image-with-text view. Every field starts
 * at zero, false or empty text.
 */
package net.vellarex.club.commonwidget.bean;

public class RoundImageTextViewInfo {

    /** 整个Layout控件的信息*/
    public int Layout_Height = 0;
    public int Layout_Width = 0;
    public int Layout_Background = 0;

    /** 圆形图片相关*/
    public int Image_Height = 0;
    public int Image_Width = 0;
    public int Image_Background = 0;
    public boolean Image_Visible = false;

    public int Text_Size = 0;
    public int Text_Color = 0;
    public String Text = "";

    public boolean Text_Bold = false;



}
