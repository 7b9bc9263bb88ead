/*
 * Each get() call asks the NetWorkManager instance for a PolyvChannelApiService and casts the
 * returned object to that type.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvChannelApiService

/**
 * Describe：保利威直播频道服务接口 Api
 */
object PolyvChannelApi {
    fun get(): PolyvChannelApiService =  NetWorkManager.getInstance().getApi(PolyvChannelApiService::class.java) as PolyvChannelApiService
}
