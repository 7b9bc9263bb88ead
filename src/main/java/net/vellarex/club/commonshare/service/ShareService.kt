/*
 * Declares the single share endpoint: putShare sends a ShareArticleRequest as the body of a PUT,
 * suspends until the reply, and yields ShareArticleInfo inside YshResponse.
 */
package net.vellarex.club.commonshare.service

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonshare.data.ShareArticleInfo
import net.vellarex.club.commonshare.data.ShareArticleRequest
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * 描述:分享接口
 */
interface ShareService {

    @PUT("api/ecwechat/wechat/article-share")
    suspend fun putShare(@Body item: ShareArticleRequest): YshResponse<ShareArticleInfo>


    companion object {
        // Created lazily on the first getInstance call and reused afterwards.
        private val service: ShareService by lazy { NetWorkManager.getInstance().getApi(ShareService::class.java) as ShareService }

        fun getInstance(): ShareService = service
    }
}
