/*
 * Page events: the chosen follows when selection finishes, or a message when nothing is chosen.
 */
package net.vellarex.club.officialaccount.page.followsearch.mvi

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean

sealed class FollowSearchEvent {
    data class CheckedFollow(
        val position: Int
    ) : FollowSearchState()

    /**
     * Carries the selected beans to the page.
     */
    data class FinishFollowChecked(
        val checkedFollowList: List<OfficialAccountFollowSearchBean>
    ) : FollowSearchEvent()

    /**
     * 当前没有选中任何订阅
     */
    data class NoneCheckedAnyFollow(val msg: String) : FollowSearchEvent()
}
