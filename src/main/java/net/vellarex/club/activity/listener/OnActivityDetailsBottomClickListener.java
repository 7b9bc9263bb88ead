package net.vellarex.club.activity.listener;

/**
 * ActivityDetailsBottomView的点击事件监听
 */
public interface OnActivityDetailsBottomClickListener {

    /**
     * 刷新活动状态
     */
    void onRefreshStatus();

    /**
     * 点击进入直播间
     */
    void goActivityLive();

    /**
     * 活动分享
     */
    void onShare();

}
