/*
 * Style settings for a tab bar: orientation, icon location and icon scale type as int codes, text
 * colours, sizes, spacing and the initially selected position. Setters chain, and the one-argument
 * forms copy the value to both the normal and the selected field. The colour getters convert the
 * stored Object into a colour int. The boolean helpers turn the int codes into layout decisions.
 */
package net.vellarex.club.test.bean;

import android.graphics.Color;

import net.kd.baseutils.utils.ResUtils;

/**
 * 描述：标签配置信息实体
 */

public class TabsStyleInfo {

    public static final int Horizontal = 0;
    public static final int Vertical = 1;

    public static final int Icon_Location_Left = 0;
    public static final int Icon_Location_Top = 1;
    public static final int Icon_Location_Right = 2;
    public static final int Icon_Location_Bottom = 3;

    /**
     * Defaults to 1, the Icon_Location_Top code.
     */
    public int iconLocation = 1;//Icon_Location_Top

    public static final int Icon_Center_Crop = 0;
    public static final int Icon_Center_Inside = 1;

    /**
     * Center uses 4, after Bottom's 3, although it is declared apart from the other location
     * codes. Only isIconLocationCenter tests for it.
     */
    public static final int Icon_Location_Center = 4;

    /**
     * Defaults to 0, so isCenterCrop is true unless changed.
     */
    public int iconScaleType = 0;//Icon_Center_Crop

    public int initPosition = 0;//初始化选中位置

    /**
     * Defaults to 1, the Vertical code, so isHorizontal is false by default.
     */
    public int orientation = 1;//Vertical

    public Object textColor;
    public Object selTextColor;

    public int textSize;
    public int selTextSize;

    public int iconSize;
    public int selIconSize;

    public int centerIconSize;
    public int centerSelIconSize;

    /**
     * Extra top padding added above the tab content.
     */
    public int paddingTop;//顶部动态加宽
    public int textIconInterval;


    public static TabsStyleInfo build(){
        return new TabsStyleInfo();
    }

    public TabsStyleInfo setTextColor(Object color){
        this.textColor = color;
        this.selTextColor = color;
        return this;
    }
    public TabsStyleInfo setTextColor(Object textColor, Object selTextColor){
        this.textColor = textColor;
        this.selTextColor = selTextColor;
        return this;
    }

    public TabsStyleInfo setTextSize(int textSize){
        this.textSize = textSize;
        this.selTextSize = textSize;
        return this;
    }
    public TabsStyleInfo setTextSize(int textSize, int selTextSize){
        this.textSize = textSize;
        this.selTextSize = selTextSize;
        return this;
    }


    public TabsStyleInfo setIconSize(int iconSize){
        this.iconSize = iconSize;
        this.selIconSize = iconSize;
        return this;
    }
    public TabsStyleInfo setIconSize(int iconSize, int selIconSize){
        this.iconSize = iconSize;
        this.selIconSize = selIconSize;
        return this;
    }

    public TabsStyleInfo setPaddingTop(int paddingTop){
        this.paddingTop = paddingTop;
        return this;
    }

    public TabsStyleInfo setTextIconInterval(int space){
        this.textIconInterval = space;
        return this;
    }

    public TabsStyleInfo setCenterIconSize(int centerIconSize){
        this.centerIconSize = centerIconSize;
        this.centerSelIconSize = centerIconSize;
        return this;
    }

    public TabsStyleInfo setCenterIconSize(int centerIconSize, int centerSelIconSize){
        this.centerIconSize = centerIconSize;
        this.centerSelIconSize = centerSelIconSize;
        return this;
    }

    public TabsStyleInfo setIconLocation(int location){
        this.iconLocation = location;
        return this;
    }
    public TabsStyleInfo setIconScaleType(int iconScaleType){
        this.iconScaleType = iconScaleType;
        return this;
    }

    public TabsStyleInfo setInitPosition(int position){
        this.initPosition = position;
        return this;
    }
    public TabsStyleInfo setOrientation(int orientation){
        this.orientation = orientation;
        return this;
    }

    public int getTextColor(){
        // A String such as "#FF0000" goes through Color.parseColor. Any other value is cast to int
        // and read as a colour resource id. A null colour fails the unboxing with a
        // NullPointerException, and a non-Integer object throws ClassCastException.
        return textColor instanceof String ? Color.parseColor((String)textColor) : ResUtils.getColor((int)textColor);
    }

    public int getSelTextColor(){
        // Resolved the same way as getTextColor, but from selTextColor.
        return selTextColor instanceof String ? Color.parseColor((String) selTextColor) : ResUtils.getColor((int)selTextColor);
    }

    public boolean isIconLocationLeftRight(){
        // True for codes 0 and 2, where the icon sits beside the text.
        return iconLocation == TabsStyleInfo.Icon_Location_Left ||  TabsStyleInfo.Icon_Location_Right == iconLocation;
    }
    public boolean isIconLocationRightBottom(){
        // Right (2) is counted both here and in isIconLocationLeftRight. Bottom (3) is true here
        // and false there. Top (1) and Center (4) are false in both.
        return TabsStyleInfo.Icon_Location_Right == iconLocation ||  TabsStyleInfo.Icon_Location_Bottom == iconLocation;
    }
    public boolean isIconLocationCenter(){
        return TabsStyleInfo.Icon_Location_Center == iconLocation;
    }
    public boolean isHorizontal(){
        return orientation == TabsStyleInfo.Horizontal;
    }

    public boolean isCenterCrop(){
        // Compares only with Icon_Center_Crop, so any other code, including 1, counts as not
        // center-crop.
        return iconScaleType == TabsStyleInfo.Icon_Center_Crop;
    }
}
