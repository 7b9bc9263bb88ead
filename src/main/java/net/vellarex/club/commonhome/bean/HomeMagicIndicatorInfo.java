/*
 * Extends the shared indicator settings with background colors and text sizes for selected and
 * unselected tabs. Both colors default to white and both sizes default to 16 until a constructor
 * overrides them.
 */
package net.vellarex.club.commonhome.bean;

import android.graphics.Color;

import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;

/**
 * 首页magic指示器
 */
public class HomeMagicIndicatorInfo extends MagicIndicatorInfo {

    //默认颜色
    public int normalBg = Color.WHITE;
    //选中颜色
    public int selectedBg = Color.WHITE;

    //选择的文字大小
    public int selectSize = 16;
    //未选择大小
    public int normalSize = 16;


    /**
     * Passes the first five values to the superclass and sets only the two colors, so both sizes
     * keep their default of 16. The argument order puts selectedBg before normalBg.
     */
    public HomeMagicIndicatorInfo(int marginLeft, int marginRight, int textStartColor, int textEndColor, int scrollPivotX, int selectedBg, int normalBg) {
        super(marginLeft, marginRight, textStartColor, textEndColor, scrollPivotX);
        this.normalBg = normalBg;
        this.selectedBg = selectedBg;
    }

    /**
     * Works like the shorter constructor but also overrides both text sizes. For example, passing
     * 18 and 14 makes selected text 18 and unselected text 14.
     */
    public HomeMagicIndicatorInfo(int marginLeft, int marginRight, int textStartColor, int textEndColor, int scrollPivotX, int selectedBg, int normalBg,int selectSize, int normalSize) {
        super(marginLeft, marginRight, textStartColor, textEndColor, scrollPivotX);
        this.normalBg = normalBg;
        this.selectedBg = selectedBg;
        this.selectSize = selectSize;
        this.normalSize = normalSize;
    }

}
