package net.vellarex.club.officialaccount.page.compilation.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonshare.data.ShareArticleRequest
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest

/**
 * Description：合集页意图
 */
sealed class CompilationIntent {

    /**
     * 获取内容列表
     */
    data class GetContentList(
        val compilationId: String,
        val page: Int,
        val pageSize: Int
    ) : CompilationIntent()

    /**
     * 内容点赞
     */
    data class ContentLike(
        val request: LikeAndCollectRequest,
        val info: OfficialAccountContentBean,
        val isLike: Boolean
    ) : CompilationIntent()

    /**
     * 内容分享
     */
    data class PutShare(
        val request: ShareArticleRequest
    ) : CompilationIntent()

    /**
     * 记录接口提交
     */
    data class PostRecord(
        val request: SupplyDemandRecordRequest
    ) : CompilationIntent()
}
