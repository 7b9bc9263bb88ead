/*
 * Intent set with one case: fetching the follow list, with a reload flag.
 */
package net.vellarex.club.officialaccount.page.follow.mvi

sealed class FollowIntent {
    data class GetFollowList(val reload: Boolean): FollowIntent()
}
