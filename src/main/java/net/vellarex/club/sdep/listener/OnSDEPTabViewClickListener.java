package net.vellarex.club.sdep.listener;

import android.view.View;

/**
 * tab 的点击事件
 */
public interface OnSDEPTabViewClickListener {

    /**
     * 点击事件
     */
    void onClick(int position);

    /**
     * 分类筛选的点击事件
     *
     * @param mTabViews 被点击的视图
     */
    void onClassifyClick(View mTabViews);

}
