/*
 * A single static entry point that forwards each manager lookup to an implementation installed
 * through init.
 */
package net.kd.polyvlivebase

import net.kd.baselog.LogUtils
import net.kd.polyvlivebase.listener.ICommonManager
import net.kd.polyvlivebase.listener.IFloatingManager
import net.kd.polyvlivebase.listener.ILiveManager
import net.kd.polyvlivebase.listener.IStreamerManager
import net.kd.polyvlivebase.listener.IWatcherManager

object LiveManager : ILiveManager{

    /**
     * Any getter called before init throws UninitializedPropertyAccessException, because this
     * lateinit field is read directly.
     */
    private lateinit var liveManager : ILiveManager

    fun init(liveManager: ILiveManager) {
        // Passing this object would make each forwarded call invoke itself forever.
        if(liveManager == LiveManager) {
            // 防止死循环
            LogUtils.e(this, "Can't use the LiveManager instance to init!")
            return
        }
        LiveManager.liveManager = liveManager
    }

    // 普通业务管理功能
    override fun common() = liveManager.common()

    // 观众业务管理功能
    override fun watcher() = liveManager.watcher()

    // 主播业务管理功能
    override fun streamer() = liveManager.streamer()

    // 悬浮功能
    override fun floating() = liveManager.floating()
}
