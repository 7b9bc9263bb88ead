/*
 * Defines the states the official-account content page can report: loading, failure, two kinds of
 * empty, a loaded article page, a loaded search page and a like result. The Mix subclass holds one
 * instance of each other state at once. Its initState call gives the first state to use, which is
 * a plain Loading.
 */
package net.vellarex.club.officialaccount.page.content.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean

/**
 * The four message states differ only by type, since each carries just an optional msg; the
 * success states carry the list or item plus paging flags.
 */
sealed class ContentState {

    //加载中
    data class Loading(val msg: String = "") : ContentState()

    //加载错误
    data class LoadFailed(val msg: String = "") : ContentState()

    //中间状态：列表为空/空数据
    data class Empty(val msg: String = "") : ContentState()

    //数据为空
    data class EmptyData(val msg: String = "") : ContentState()

    //获取文章详情列表成功
    data class GetTabContentListSuccess(
            val contentList: MutableList<OfficialAccountContentBean>,
            val totalPages: Int,
            val isFirstList: Boolean,
            val isLastPage: Boolean,
            val isNoMore: Boolean
    ) : ContentState()

    //获取包含搜索关键字的内容列表成功
    data class GetTabSearchContentListSuccess(
        val searchList: MutableList<OfficialAccountContentBean>,
        val totalPages: Int?,
        val isFirstList: Boolean,
        val isLastPage: Boolean,
        val isNoMore: Boolean
    ) : ContentState()

    // 喜欢的文章成功
    data class ContentLikeSuccess(
        val info: OfficialAccountContentBean,
        val isLike: Boolean
    ) : ContentState()

    /**
     * Every field has a default, so Mix can be built with only the states that changed; search
     * totalPages defaults to null, article totalPages to 0.
     */
    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val empty: Empty = Empty(),
        val emptyData: EmptyData = EmptyData(),
        val getTabContentListSuccess: GetTabContentListSuccess = GetTabContentListSuccess(
            ArrayList(), 0, isFirstList = false, isLastPage = false, isNoMore = false
        ),
        val getTabSearchContentListSuccess: GetTabSearchContentListSuccess = GetTabSearchContentListSuccess(
            ArrayList(), null, isFirstList = false, isLastPage = false, isNoMore = false
        ),
        val contentLikeSuccess: ContentLikeSuccess = ContentLikeSuccess(
            OfficialAccountContentBean(), false
        )
    ) : ContentState(), IMixState2<ContentState> {
        /**
         * Returns a new Loading rather than this Mix or its loading field.
         */
        override fun initState(): ContentState {
            return Loading()
        }
    }
}
