/*
 * User actions the content page sends for handling: loading a module's tab content by page,
 * searching it by key, liking content and sharing an article.
 */
package net.vellarex.club.officialaccount.page.content.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonshare.data.ShareArticleRequest

sealed class ContentIntent {
    /**
     * page and pageSize are passed on as given; no range is enforced here.
     */
    data class GetTabContentList(
        val moduleId: String,
        val page: Int,
        val pageSize: Int
    ) : ContentIntent()

    data class GetTabSearchContentList(
        val key: String,
        val page: Int,
        val pageSize: Int,
        val moduleId: String
    ) : ContentIntent()

    data class ContentLike(
        val request: LikeAndCollectRequest,
        val info: OfficialAccountContentBean,
        val isLike: Boolean
    ) : ContentIntent()

    data class PutShare(val request: ShareArticleRequest) : ContentIntent()
}
