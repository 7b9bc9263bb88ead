/*
 * Describes every state the follow list screen can show as a sealed hierarchy of immutable data
 * classes. Mix holds one default instance of each concrete state, and the view model emits copies
 * of those instances with changed fields rather than building new ones.
 */
package net.vellarex.club.officialaccount.page.follow.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowBean

sealed class FollowState {

    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val empty: Empty = Empty(),
        val getFollowListSuccess: GetFollowListSuccess = GetFollowListSuccess(),
    ) : FollowState(), IMixState2<FollowState> {

        override fun initState(): FollowState = Loading()
    }

    data class Loading(val msg: String = "") : FollowState()

    data class LoadFailed(val msg: String = "") : FollowState()

    data class Empty(val msg: String = "") : FollowState()

    data class GetFollowListSuccess(
        val followList: List<OfficialAccountFollowBean> = arrayListOf(),
        val isReload: Boolean = false,
        val isNoMore: Boolean = false
    ) : FollowState()
}
