/*
 * Each get() call asks the NetWorkManager instance for a PolyvPlaybackApiService and casts the
 * returned object to that type.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvPlaybackApiService

/**
 * Describe：保利威直播回放服务接口 Api
 */
object PolyvPlaybackApi {
    fun get(): PolyvPlaybackApiService =  NetWorkManager.getInstance().getApi(PolyvPlaybackApiService::class.java) as PolyvPlaybackApiService
}
