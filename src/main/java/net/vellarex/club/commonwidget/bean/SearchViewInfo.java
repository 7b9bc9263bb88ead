/*
 * Holds the search view settings: height, background, placeholder, colors, icon and spacing, plus
 * flags to block input and to show a back button. All of them start at 0, null or false.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.drawable.Drawable;

/**
 * SearchView
 */

public class SearchViewInfo {


    /** 搜索View：输入框的背景,大小,字体颜色,placeholder文字,是否禁止输入*/
    public int searchViewHeight;//设为0的时候就用父类默认的高度
    public Drawable searchViewbg;//不填写的话使用默认的背景图
    public String inputPlaceholder;
    public int etTextColor;  //可以设为-2的时候使用父类的默认颜色
    public int searchIcon;   //可以为0的时候当什么都没有
    public Drawable etTextFocusColor;//输入框获取焦点下划线颜色
    public int  searchIconMarginLeft;    //搜索图标的左边间隙，可以为0
    public boolean inhibitoryInput;//禁止输入
    public boolean showBack;//是否显示返回按钮
}
