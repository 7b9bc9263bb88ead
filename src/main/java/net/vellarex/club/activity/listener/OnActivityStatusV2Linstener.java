package net.vellarex.club.activity.listener;

/**
 * 监听活动状态变更
 */
public interface OnActivityStatusV2Linstener {

    /**
     * 刷新活动状态
     */
    void onRefreshStatus();

}
