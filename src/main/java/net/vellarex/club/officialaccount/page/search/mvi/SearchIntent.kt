/*
 * Defines the actions the search page can request as one sealed hierarchy, each subclass carrying
 * only the arguments its action needs.
 */
package net.vellarex.club.officialaccount.page.search.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonshare.data.ShareArticleRequest

sealed class SearchIntent {
    data class Clear(val msg: String) : SearchIntent()
    data class GetTabList(val wxUserId: String) : SearchIntent()
    /**
     * The two nullable filters pass unchanged to the search-list service call, with null left for
     * that service to interpret.
     */
    data class GetSearchList(val key:String,val page:Int, val pageSize:Int, val moduleId:String?, val officialAccountId:String?) : SearchIntent()
    /**
     * Only the request reaches the repository; the content bean and like flag ride along for
     * whoever handles the result.
     */
    data class ContentLike(val request: LikeAndCollectRequest, val info: OfficialAccountContentBean, val isLike:Boolean) : SearchIntent()
    data class PutShare(val request: ShareArticleRequest) : SearchIntent()
}
