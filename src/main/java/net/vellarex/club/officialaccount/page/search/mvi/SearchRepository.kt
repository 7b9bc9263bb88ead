/*
 * Wraps official-account and share service calls in suspend functions that return a YshResponse
 * either way. On a normal reply, each function sets success from the status code, and sometimes
 * from the data too. On any thrown Exception, it builds a new response with code -1 instead. No
 * state is kept, and each call gets its service through getInstance.
 */
package net.vellarex.club.officialaccount.page.search.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonshare.data.ShareArticleInfo
import net.vellarex.club.commonshare.data.ShareArticleRequest
import net.vellarex.club.commonshare.service.ShareService

class SearchRepository : BaseRepository2() {

    suspend fun getTabList(wxUserId: String): YshResponse<MutableList<OfficialAccountTabBean>> {
        try {
            val service = OfficialAccountService.getInstance()
            val res = service.getTabList(wxUserId)
            // Success needs both code 200 and non-null data, so a 200 with empty data still counts
            // as a failure.
            res.success = res.code == 200 && res.data != null
            return res
        } catch (e: Exception) {
            return YshResponse<MutableList<OfficialAccountTabBean>>().also {
                // A null exception message becomes an empty string, so msg is never null on this
                // path.
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun getSearchList(key:String,page:Int, pageSize:Int, moduleId:String?, officialAccountId:String?): YshResponse<OfficialAccountContentListInfo> {
        try {
            val service = OfficialAccountService.getInstance()
            val res = service.getTabSearchContentListV2(key, page, pageSize, moduleId, officialAccountId)
            // Only the code is checked here, so a 200 with null data counts as success.
            res.success = 200 == res.code
            return res
        } catch (e: Exception) {
            return YshResponse<OfficialAccountContentListInfo>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun contentLike(request: LikeAndCollectRequest): YshResponse<Any> {
        try {
            val service = OfficialAccountService.getInstance()
            val res = service.contentLike(request)
            // The payload is typed Any and ignored; success rests on the code alone.
            res.success = res.code == 200
            return res
        } catch (e: Exception) {
            return YshResponse<Any>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }

    suspend fun putShare(item: ShareArticleRequest): YshResponse<ShareArticleInfo> {
        try {
            val service = ShareService.getInstance()
            val res = service.putShare(item)
            // As with the tab list, a 200 without share data is treated as a failure.
            res.success = res.code == 200 && res.data != null
            return res
        } catch (e: Exception) {
            return YshResponse<ShareArticleInfo>().also {
                it.msg = e.message ?: ""
                it.code = -1
            }
        }
    }
}
