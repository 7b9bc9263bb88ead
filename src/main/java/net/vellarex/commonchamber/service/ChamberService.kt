/*
 * Declares the chamber network API as a Retrofit interface and exposes one implementation from
 * NetWorkManager, created lazily on the first getInstance call and reused after that.
 */
package net.vellarex.commonchamber.service

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo
import retrofit2.http.GET

/**
 * 商会网络服务
 */
interface ChamberService {

    /**
     * 获取最近使用的商会
     */
    @GET("api/ecwechat/wechat/chamber/getRecentlysed")
    suspend fun getRecentlyUsedChamber(): YshResponse<ChamberRecentlyUsedInfo>

    companion object {

        /**
         * 网络服务的实例对象
         */
        private val service by lazy {
            NetWorkManager.getInstance().getApi(ChamberService::class.java) as ChamberService
        }

        fun getInstance(): ChamberService = service

    }
}
