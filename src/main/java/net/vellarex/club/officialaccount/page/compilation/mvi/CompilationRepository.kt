/*
 * Wraps four suspend service calls (compilation content paging, content like, article share and
 * supply-demand record posting) so that each returns a YshResponse instead of throwing. On a
 * normal reply the success flag is recomputed from the status code, and for share and record also
 * from the presence of data. Any Exception becomes a fresh response with code -1 and the exception
 * message, so callers branch on success or code rather than catching.
 */
package net.vellarex.club.officialaccount.page.compilation.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonshare.data.ShareArticleInfo
import net.vellarex.club.commonshare.data.ShareArticleRequest
import net.vellarex.club.commonshare.service.ShareService
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest
import net.vellarex.club.commonsupplydemand.service.SupplyDemandApiService

class CompilationRepository : BaseRepository2() {
    suspend fun getContentList(
        compilationId: String,
        page: Int,
        pageSize: Int
    ): YshResponse<OfficialAccountContentListInfo> {
        return try {
            val response = OfficialAccountService.getInstance()
                .getCompilationContentList(compilationId, page, pageSize)
            response.apply {
                // This overwrites whatever success the service set: it is true only for code 200,
                // so a reply with code 500 comes back with success false.
                success = code == 200
            }
        } catch (e: Exception) {
            // The failure response gets code -1 and the message, or an empty string when the
            // message is null; success is not set here and keeps the YshResponse default.
            YshResponse<OfficialAccountContentListInfo>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun contentLike(request: LikeAndCollectRequest): YshResponse<Any> {
        return try {
            val response = OfficialAccountService.getInstance()
                .contentLike(request)
            response.apply {
                success = code == 200
            }
        } catch (e: Exception) {
            YshResponse<Any>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun putShare(item: ShareArticleRequest): YshResponse<ShareArticleInfo> {
        return try {
            val response = ShareService.getInstance().putShare(item)
            response.apply {
                // A 200 with null data still counts as failure here, so callers may read data when
                // success is true.
                success = code == 200 && data != null
            }
        } catch (e: Exception) {
            YshResponse<ShareArticleInfo>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun postRecord(request: SupplyDemandRecordRequest): YshResponse<String> {
        return try {
            val response = SupplyDemandApiService.getInstance().postSupplyDemandRecord(request)
            response.apply {
                // The same rule as putShare: success needs both code 200 and a non-null data
                // value.
                success = code == 200 && data != null
            }
        } catch (e: Exception) {
            YshResponse<String>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }
}
