package net.kd.polyvlivebase.listener

/**
 * @Desc      : 直播管理接口
 */
interface ILiveManager {

    /**
     * 普通业务管理功能
     */
    fun common(): ICommonManager?

    /**
     * 观众业务管理功能
     */
    fun watcher(): IWatcherManager

    /**
     * 主播业务管理功能
     */
    fun streamer(): IStreamerManager?

    /**
     * 悬浮功能
     */
    fun floating() : IFloatingManager?
}
