/*
 * Search events: a successful share carrying its article info, a failed share with a message, and
 * a clear carrying a message.
 */
package net.vellarex.club.officialaccount.page.search.mvi

import net.vellarex.club.commonshare.data.ShareArticleInfo

sealed class SearchEvent{
    data class PutShareSuccess(val shareInfo: ShareArticleInfo) : SearchEvent()
    data class PutShareFailed(val msg: String) : SearchEvent()
    data class Clear(val msg: String) : SearchEvent()

}
