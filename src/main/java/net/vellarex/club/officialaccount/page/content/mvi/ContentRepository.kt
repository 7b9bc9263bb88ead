/*
 * Wraps the official account and share service calls in suspend functions that never throw. Each
 * response gets its success flag from the status code, and any exception becomes a new response
 * with code -1 and the exception message. Callers check success or code instead of catching
 * errors.
 */
package net.vellarex.club.officialaccount.page.content.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonshare.data.ShareArticleInfo
import net.vellarex.club.commonshare.data.ShareArticleRequest
import net.vellarex.club.commonshare.service.ShareService

class ContentRepository  : BaseRepository2() {

    suspend fun getTabContentList(
        moduleId: String,
        page: Int,
        pageSize: Int
    ) : YshResponse<OfficialAccountContentListInfo> {
        return try {
            OfficialAccountService.getInstance().getTabContentList(
                moduleId,
                page,
                pageSize
            ).apply {
                // Success is true only for code 200; any other code, such as 500, leaves success
                // false but keeps the server's msg and data.
                success = code == 200
            }
        }catch (e:Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<OfficialAccountContentListInfo>).apply {
                msg = e.message ?: ""
                code = -1
            }
        }
    }

    /**
     * Same pattern as the tab list, with the search key passed first.
     */
    suspend fun getTabSearchContentList(key:String, page:Int, pageSize:Int, moduleId:String): YshResponse<OfficialAccountContentListInfo> {
        return try {
            OfficialAccountService.getInstance().getTabSearchContentList(key, page, pageSize, moduleId).apply {
                success = code == 200
            }
        }catch (e:Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<OfficialAccountContentListInfo>).apply {
                msg = e.message ?: ""
                code = -1
            }
        }
    }

    suspend fun contentLike(request: LikeAndCollectRequest) : YshResponse<Any> {
        return try {
            OfficialAccountService.getInstance().contentLike(request).apply {
                success = code == 200
            }
        }catch (e:Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<Any>).apply {
                msg = e.message ?: ""
                code = -1
            }
        }
    }

    suspend fun putShare(item: ShareArticleRequest) : YshResponse<ShareArticleInfo> {
        return try {
            ShareService.getInstance().putShare(item).apply {
                // A 200 response without data still counts as a failure here, so callers can use
                // data whenever success is true.
                success = code == 200 && data != null
            }
        }catch (e:Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<ShareArticleInfo>).apply {
                msg = e.message ?: ""
                code = -1
            }
        }
    }
}
