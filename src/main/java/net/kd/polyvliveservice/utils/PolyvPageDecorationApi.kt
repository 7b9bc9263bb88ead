/*
 * Each get() call asks the NetWorkManager instance for a PolyvPageDecorationApiService and casts
 * the returned object to that interface type.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvPageDecorationApiService

/**
 * Describe：保利威直播装修服务接口 Api
 */
object PolyvPageDecorationApi {
    fun get(): PolyvPageDecorationApiService =  NetWorkManager.getInstance().getApi(PolyvPageDecorationApiService::class.java) as PolyvPageDecorationApiService
}
