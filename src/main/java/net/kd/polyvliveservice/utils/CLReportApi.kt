/*
 * Each get() call asks the NetWorkManager instance for a CLReportApiService and casts the returned
 * object to it.
 */
package net.kd.polyvliveservice.utils

import net.kd.librarynetwork.NetWorkManager
import net.kd.polyvliveservice.service.CLReportApiService

/**
 * Describe：萃聊直播举报服务接口 Api
 */
object CLReportApi {
    fun get(): CLReportApiService =  NetWorkManager.getInstance().getApi(CLReportApiService::class.java) as CLReportApiService
}
