/*
 * Lets a manager accept a share proxy, returning T for chaining.
 */
package net.kd.polyvlivebase.listener

import com.easefun.polyv.livecommon.module.proxy.ILiveShareProxy

/**
 * @Desc      : 直播间分享功能拓展接口
 */
interface ILiveShareHandler <T>{

    fun setShareProxy(proxy: ILiveShareProxy):T
}
