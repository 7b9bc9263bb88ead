/*
 * Each get() call asks the NetWorkManager instance for a CLLiveRoomApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.CLLiveRoomApiService

/**
 * Describe：萃聊直播房间服务接口 Api
 */
object CLLiveRoomApi {
    fun get(): CLLiveRoomApiService =  NetWorkManager.getInstance().getApi(CLLiveRoomApiService::class.java) as CLLiveRoomApiService
}
