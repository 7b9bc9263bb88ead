/*
 * Requests for the view model: check a row by position, finish selecting, or search by keyword.
 */
package net.vellarex.club.officialaccount.page.followsearch.mvi

sealed class FollowSearchIntent {

    data class CheckedFollow(
        val position: Int
    ) : FollowSearchIntent()

    object FinishFollowChecked : FollowSearchIntent()

    data class SearchFollow(
        val keyword: String = ""
    ) : FollowSearchIntent()
}
