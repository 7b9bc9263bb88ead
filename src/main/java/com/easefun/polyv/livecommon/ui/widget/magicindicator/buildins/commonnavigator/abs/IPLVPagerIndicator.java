package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * 标题下方的指示条
 */
public interface IPLVPagerIndicator {
    /**
     * 选中的标题在指示器中的左右边界（像素）
     */
    void onPageSelected(int left, int right);
}
