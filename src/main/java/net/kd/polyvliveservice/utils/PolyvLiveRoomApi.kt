/*
 * Each get() call asks the NetWorkManager instance for a PolyvLiveRoomApiService and casts the
 * returned object to that type.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvLiveRoomApiService

/**
 * Describe：保利威直播房间服务接口 Api
 */
object PolyvLiveRoomApi {
    fun get(): PolyvLiveRoomApiService =  NetWorkManager.getInstance().getApi(PolyvLiveRoomApiService::class.java) as PolyvLiveRoomApiService
}
