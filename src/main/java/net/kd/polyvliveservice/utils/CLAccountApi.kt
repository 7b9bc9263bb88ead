/*
 * Each get() call asks the NetWorkManager instance for a CLAccountApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.CLAccountApiService

/**
 * Describe：萃聊直播账号服务接口 Api
 */
object CLAccountApi {
    fun get(): CLAccountApiService =  NetWorkManager.getInstance().getApi(CLAccountApiService::class.java) as CLAccountApiService
}
