/*
 * Posts a supply-demand browse record: postSupplyDemandRecord sends the request as a POST body
 * from a coroutine and returns a String payload wrapped in YshResponse.
 */
package net.vellarex.club.commonsupplydemand.service

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SupplyDemandApiService {

    @POST("api/ecwechat/api/wechatAuth/demand/browse")
    suspend fun postSupplyDemandRecord(@Body request: SupplyDemandRecordRequest): YshResponse<String>

    companion object {
        // Built once, on first access, through NetWorkManager's getApi and then reused.
        private val service: SupplyDemandApiService by lazy { NetWorkManager.getInstance().getApi(SupplyDemandApiService::class.java) as SupplyDemandApiService }

        fun getInstance(): SupplyDemandApiService = service
    }

}
