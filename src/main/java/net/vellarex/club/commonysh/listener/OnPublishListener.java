package net.vellarex.club.commonysh.listener;

/**
 * @Note 发布动态的监听器
 */
public interface OnPublishListener {

    /**
     * @Note 监听发布图文动态
     *
     * @param isAnonymous
     */
    void OnGraphicDynamicsListener(boolean isAnonymous);

    /**
     * @Note 监听发布视频动态
     *
     * @param isAnonymous
     */
    void OnVideoDynamicsListener(boolean isAnonymous);

    /**
     * @Note 监听发布供需
     *
     * @param isAnonymous
     */
    void OnSupplyDemandListener(boolean isAnonymous);
}
