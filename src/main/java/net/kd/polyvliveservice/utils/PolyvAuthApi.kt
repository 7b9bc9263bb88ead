/*
 * Each get() call asks the NetWorkManager instance for a PolyvAuthApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvAuthApiService

/**
 * Describe：保利威直播账号服务接口 Api
 */
object PolyvAuthApi {
    fun get(): PolyvAuthApiService =  NetWorkManager.getInstance().getApi(PolyvAuthApiService::class.java) as PolyvAuthApiService
}
