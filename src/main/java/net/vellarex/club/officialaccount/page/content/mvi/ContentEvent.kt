/*
 * Share results sent to the content page: share data on success, a message on failure.
 */
package net.vellarex.club.officialaccount.page.content.mvi

import net.vellarex.club.commonshare.data.ShareArticleInfo

sealed class ContentEvent {
    data class PutShareSuccess(
        val shareInfo: ShareArticleInfo
    ) : ContentEvent()

    data class PutShareFailed(
        val msg: String
    ) : ContentEvent()
}
