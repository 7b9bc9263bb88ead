/*
 * Callbacks a title receives as the selected page changes, with its position and the title count.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * 指示器里的一个标题
 */
public interface IPLVPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
