/*
 * Search page states: loading, failure with a message, and success carrying results, keyword and a
 * reload flag. Mix holds one of each, defaulting to an empty reload result, and starts in Loading.
 */
package net.vellarex.club.officialaccount.page.followsearch.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean

sealed class FollowSearchState {

    /**
     * 加载失败
     */
    data class LoadFailed(
        val msg: String = ""
    ): FollowSearchState()

    /**
     * 加载中
     */
    data class Loading(val msg: String = "") : FollowSearchState()

    /**
     *搜索订阅成功
     */
    data class SearchFollowSuccess(
        val followList: MutableList<OfficialAccountFollowSearchBean>,
        val keyword: String,
        val isReload: Boolean
    ) : FollowSearchState()

    /**
     * 混合状态
     */
    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val searchFollowSuccess: SearchFollowSuccess = SearchFollowSuccess(ArrayList(), "", true)
    ) : FollowSearchState(), IMixState2<FollowSearchState> {

        /**
         * Starting state of Mix is a Loading with an empty message, before any search reply.
         */
        override fun initState(): FollowSearchState = Loading()
    }
}
