/*
 * Holds one range button's label, id, selected flag and layout parameters.
 */
package net.vellarex.club.commonwidget.bean;

import android.widget.RelativeLayout;

/**
 * 用于展示选择圈子范围对应的按钮的bean类
 */

public class SelectViewButtonViewInfo {
    public String label;//范围的名字
    public String labelId;//圈子范围的id
    public boolean isSelect;//是否选中
    public RelativeLayout.LayoutParams params;//按钮的参数

}
