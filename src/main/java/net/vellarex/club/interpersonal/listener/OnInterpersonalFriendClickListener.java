package net.vellarex.club.interpersonal.listener;

/**
 * 人脉页面-人脉圈顶部信息view点击事件回调
 */
public interface OnInterpersonalFriendClickListener {
    /**
     * 最新请求view点击回调
     */
    void onRecentRequests();

    /**
     * 最新访客view点击回调
     */
    void onRecentVisits();

    /**
     * 我的好友view点击回调
     */
    void onAllFriends();
}
