package net.vellarex.club.activity.listener;

/**
 * ActivitySeatingPlanTopView的点击事件监听
 */
public interface OnActivitySeatingPlanTopViewLinstener {

    /**
     * 活动分享
     */
    void onShare();

    /**
     * 回到首页
     */
    void goHome();

    /**
     * 近期更多活动
     */
    void moreActivity();

}
