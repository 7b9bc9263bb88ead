/*
 * Each get() call asks the NetWorkManager instance for a CLProductApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.CLProductApiService

/**
 * Describe：萃聊直播商品服务接口 Api
 */
object CLProductApi {
    fun get(): CLProductApiService =  NetWorkManager.getInstance().getApi(CLProductApiService::class.java) as CLProductApiService
}
