/*
 * Each get() call asks the NetWorkManager instance for a CLPlaybackApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.CLPlaybackApiService

/**
 * Describe：萃聊直播回放服务接口 Api
 */
object CLPlaybackApi {
    fun get(): CLPlaybackApiService =  NetWorkManager.getInstance().getApi(CLPlaybackApiService::class.java) as CLPlaybackApiService
}
