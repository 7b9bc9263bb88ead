/*
 * Plain settings holder for a pair of texts: left and right strings, their colors and sizes, the
 * spacing between them, the orientation and bold flags, plus default constants.
 */
package net.vellarex.club.my.bean;

public class TextAliganVieWInfo {

    public static final String ALIGAN_HORIZONTAL = "horizontal";
    public static final String ALIGAN_VERTICAL = "vertical";

    public static final String Default_Orientation = ALIGAN_VERTICAL;

    /**
     * Opaque black in ARGB form.
     */
    public static final int Default_Text_Color = 0xFF000000;
    public static final int Default_Text_Size = 14;
    public static final int Default_View_Interval = 4;

    public int letfTextSize;

    public String leftText;

    public String rightText;

    public int leftTextColor;
    public int rightTextColor;

    public int rightTextSize;

    /**
     * Spacing between the two texts; Default_View_Interval supplies 4 as its default.
     */
    public int viewInterval;

    /**
     * 布局方向
     */
    public String orientation;

    /**
     * 左侧第一行文字是不是加粗
     */
    public boolean leftTextIsBlod = false;
    /**
     * 右侧第一行文字是不是加粗
     */
    public boolean rightTextIsBlod = false;

}
