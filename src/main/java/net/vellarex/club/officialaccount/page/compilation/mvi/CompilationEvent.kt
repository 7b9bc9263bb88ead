package net.vellarex.club.officialaccount.page.compilation.mvi

import net.vellarex.club.commonshare.data.ShareArticleInfo

/**
 * Description：合集页事件
 */
sealed class CompilationEvent {

    /**
     * 分享成功
     */
    data class PutShareSuccess(
        val shareInfo: ShareArticleInfo,
    ) : CompilationEvent()

    /**
     * 分享失败
     */
    data class PutShareFailed(
        val msg: String,
    ) : CompilationEvent()

    /**
     * 记录接口提交成功
     */
    data class PostRecordSuccess(
        val msg: String
    ) : CompilationEvent()

    /**
     * 记录接口提交失败
     */
    data class PostRecordFailed(
        val msg: String
    ) : CompilationEvent()
}
