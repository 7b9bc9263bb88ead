package net.vellarex.club.interpersonal.listener;

/**
 * 人脉页面-搜索添加好友-事件-回调
 */
public interface OnInterpersonalSearchClickListener {
    /**
     * 搜索view点击回调
     */
    void onSearchClick();

    /**
     * 添加好友view点击回调
     */
    void onAddFriendClick();
}
