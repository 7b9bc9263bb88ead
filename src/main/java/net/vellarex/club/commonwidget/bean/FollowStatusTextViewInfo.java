/*
 * Adds sizes, colors, text and two flags for a follow status label to ViewInfo; each new field
 * starts at zero, empty text or false.
 */
package net.vellarex.club.commonwidget.bean;

import net.kd.baseview.bean.ViewInfo;

public class FollowStatusTextViewInfo extends ViewInfo{
    public int Height = 0;
    public int Width = 0;
    public int Width_Percentage = 0;
    public int Background = 0;
    public int Text_Size = 0;
    public int Text_Color = 0;
    public String Text = "";
    public boolean Text_Bold = false;
    public boolean Empty_Background = false;
}
