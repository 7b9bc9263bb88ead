/*
 * Models the states of a paged content screen as a sealed hierarchy, covering loading, failure,
 * two empty cases, a page result, a like result, and a Mix that bundles one of each and starts
 * from Loading.
 */
package net.vellarex.club.officialaccount.page.compilation.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean

sealed class CompilationState {
    data class Loading(val msg: String = ""):CompilationState()
    data class LoadFailed(val msg: String = ""):CompilationState()
    data class Empty(val msg: String = ""):CompilationState()
    data class EmptyData(val msg: String = ""):CompilationState()


    /**
     * Carries one fetched page together with its paging flags, so the receiver can tell a first
     * page from a later page and knows when more pages remain.
     */
    data class GetContentListSuccess(
        val contentList: MutableList<OfficialAccountContentBean>,
        val totalPages: Int,
        val isFirstList: Boolean,
        val isLastPage: Boolean,
        val isNoMore: Boolean,
    ):CompilationState()

    data class ContentLikeSuccess(
        val info: OfficialAccountContentBean,
        val isLike: Boolean
    ):CompilationState()


    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val empty: Empty = Empty(),
        val emptyData: EmptyData = EmptyData(),
        val getContentListSuccess: GetContentListSuccess = GetContentListSuccess(mutableListOf(),0,false,false,false),
        val contentLikeSuccess: ContentLikeSuccess = ContentLikeSuccess(OfficialAccountContentBean(),false),
    ):CompilationState(),IMixState2<CompilationState>{
        /**
         * Returns a new Loading with an empty message rather than this Mix's loading field.
         */
        override fun initState(): CompilationState {
            return Loading()
        }
    }
}
