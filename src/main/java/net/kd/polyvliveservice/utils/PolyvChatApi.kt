/*
 * Each get() call asks the NetWorkManager instance for a PolyvChatApiService and casts the
 * returned object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.PolyvChatApiService

/**
 * Describe：保利威直播聊天服务接口 Api
 */
object PolyvChatApi {
    fun get(): PolyvChatApiService =  NetWorkManager.getInstance().getApi(PolyvChatApiService::class.java) as PolyvChatApiService
}
