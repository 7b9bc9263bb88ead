/*
 * Holds the settings a counter widget is configured with: a title, the count text with its color
 * and size, whether the plus and minus buttons can be used, and the lower and upper bounds. Every
 * field is public and starts from the class constants.
 */
package net.vellarex.club.commonwidget.bean;

import android.graphics.Color;

public class CounterViewInfo {

    /** 默认编辑模式状态 */
    public static final boolean Default_Mode = false;
    /** 默认加，减号按钮是隐藏状态 */
    public static final boolean Defualt_Bt_Status = false;


    /**
     * These Integer constants unbox when they are assigned to the int fields below.
     */
    public static final Integer Default_Text_Size = 32;
    public static final Integer Default_Text_Color = Color.GRAY;
    public static final Integer Default_Max_Count = Integer.MAX_VALUE;
    public static final Integer Default_Min_Count = 0;


    /** 是否是编辑模式 */
    public boolean isEditMode;
    /** 控件标题 */
    public String title;
    public int titleTextSize = Default_Text_Size;/*文字大小，px*/
    public int titleTextColor = Default_Text_Color;/*文字颜色*/
    public boolean titleViewVisible = false;/*标题view是否显示*/

    /** 计数显示规则相关 */
    public int countTextSize = Default_Text_Size;/*文字大小，px*/
    public int countTextColor = Default_Text_Color;/*文字颜色*/
    public boolean addBtEnable = false;/*加号是否可用 默认不可用*/
    public boolean subtractBtEnable = false;/*减号默认是不可用的，不管是编辑状态还是非编辑状态*/
    /**
     * maxCount stays boxed, so unlike the int fields it can be set to null.
     */
    public Integer maxCount = Default_Max_Count;/*最大计数*/
    public int count = Default_Max_Count;/*当前计数*/
    public int minCount = Default_Min_Count;/*最小计数*/

}
