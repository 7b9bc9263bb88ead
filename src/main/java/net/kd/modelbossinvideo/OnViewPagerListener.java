package net.kd.modelbossinvideo;

import android.view.View;

/**
 * Paging callbacks from the feed's layout.
 */
public interface OnViewPagerListener {
    /**
     * 初始化播放，加载第几页的数据
     */
    void onInitComplete();

    /**
     * 释放监听
     *
     * @param isNext 是否向下滑
     * @param position 当前索引（由0开始）
     * @param mPlayerView 当前的view
     */
    void onPageRelease(boolean isNext, int position, View mPlayerView);

    /**
     * 选择监听
     *
     * @param position 当前索引（由0开始）
     * @param isBottom 是否滑动到了底部
     * @param view 当前的view
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
