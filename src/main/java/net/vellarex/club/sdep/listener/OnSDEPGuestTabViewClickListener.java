package net.vellarex.club.sdep.listener;

import android.view.View;

import net.vellarex.club.commonsdep.bean.SDEPTabInfo;

/**
 * tab 的点击事件
 */
public interface OnSDEPGuestTabViewClickListener {

    /**
     * 点击事件
     */
    void onClick(SDEPTabInfo tabInfo);

    /**
     * 分类筛选的点击事件
     *
     * @param mTabViews 被点击的视图
     */
    void onClassifyClick(View mTabViews);

}
