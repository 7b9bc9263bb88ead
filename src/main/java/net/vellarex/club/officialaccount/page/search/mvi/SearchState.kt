/*
 * Defines the states a search screen can emit: loading, failure, empty and clear states that carry
 * a message, and results for the tab list, a paged search list and a like toggle. Mix bundles one
 * instance of each, with placeholder defaults.
 */
package net.vellarex.club.officialaccount.page.search.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean

sealed class SearchState {

    data class Loading(val msg: String = "") : SearchState()

    data class LoadFailed(val msg: String = "") : SearchState()

    data class Empty(val msg: String = "") : SearchState()

    data class Clear(val msg: String = "") : SearchState()

    /**
     * The Mix default passes null here, so receivers must handle a missing tab list.
     */
    data class GetTabListSuccess(val tabList: MutableList<OfficialAccountTabBean>?) : SearchState()

    /**
     * The Mix default holds an empty list, zero pages and all three paging flags false.
     */
    data class GetSearchListSuccess(
        val contentList: MutableList<OfficialAccountContentBean>,
        val totalPages: Int,
        val isFirstList: Boolean,
        val isLastPage: Boolean,
        val isNoMore: Boolean
    ) : SearchState()

    data class ContentLikeSuccess(val info: OfficialAccountContentBean, val isLike: Boolean) : SearchState()

    /**
     * Every field has a default, so Mix() needs no arguments, and copy can replace one sub-state
     * while the others keep their values.
     */
    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val empty: Empty = Empty(),
        val clear: Clear = Clear(),
        val getTabListSuccess: GetTabListSuccess = GetTabListSuccess(null),
        val getSearchListSuccess: GetSearchListSuccess = GetSearchListSuccess(
            arrayListOf(),
            0,
            isFirstList = false,
            isLastPage = false,
            isNoMore = false
        ),
        val contentLikeSuccess: ContentLikeSuccess =
            ContentLikeSuccess(OfficialAccountContentBean(), false)
    ) : SearchState(), IMixState2<SearchState> {
        /**
         * The starting state is a plain Loading with an empty message, not this Mix.
         */
        override fun initState(): SearchState {
            return Loading()
        }
    }
}
