/*
 * Turns content intents into UI state or one-shot events. handleIntentInLaunch sends each of four
 * intent kinds to a suspend handler run through inLaunch. Each handler calls the repository and
 * writes a copy of a template held in the Mix state to _stateFlow, except the share handler, which
 * emits to _eventFlow. Both list handlers share one paging rule: page 1 counts as a refresh, and a
 * short later page means there is nothing more to load.
 */
package net.vellarex.club.officialaccount.page.content.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2
import net.kd.baselog.LogUtils
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.club.commonshare.data.ShareArticleInfo

class ContentViewModel(private val repository: ContentRepository) :
    BaseViewModel2<ContentIntent, ContentState, ContentEvent, ContentState.Mix>() {

    /**
     * Each handler copies one of this Mix's fields, so every emitted state starts from these
     * defaults.
     */
    override fun initMixState(): ContentState.Mix {
        return ContentState.Mix()
    }

    /**
     * Intents of any other type fall through with no handler and no state change.
     */
    override fun handleIntentInLaunch(intent: ContentIntent) {
        LogUtils.d(this, "handleIntentInLaunch")
        if (intent is ContentIntent.GetTabContentList) {
            inLaunch {
                this.getContentListInfo(intent)
            }
        } else if (intent is ContentIntent.GetTabSearchContentList) {
            inLaunch {
                this.getSearchContentList(intent)
            }
        } else if (intent is ContentIntent.ContentLike) {
            inLaunch {
                this.contentLike(intent)
            }
        } else if (intent is ContentIntent.PutShare) {
            inLaunch {
                this.putShare(intent)
            }
        }
    }

    private suspend fun getContentListInfo(intent: ContentIntent.GetTabContentList) {
        // Only the tab list publishes a loading state before the request; the search handler goes
        // straight to the result.
        _stateFlow.value = this._mixState.loading.copy(msg = "加载中...")
        val result: YshResponse<OfficialAccountContentListInfo> =
            repository.getTabContentList(intent.moduleId, intent.page, intent.pageSize)
        _stateFlow.value = if (result.success) {
            // Example with pageSize 10: page 1 with 0 items gives the empty state. Page 3 with 4
            // items gives isNoMore true. Page 1 with 4 items gives isNoMore false, because
            // isLoadMore is never set on a refresh.
            val isRefresh: Boolean = intent.page == 1
            val isEmpty = isRefresh && (((result.data as OfficialAccountContentListInfo?)?.list?.size ?: 0) == 0)
            val isLoadMore =
                !isRefresh && (((result.data as OfficialAccountContentListInfo?)?.list?.size
                    ?: 0) < intent.pageSize)
            if (isEmpty) {
                this._mixState.empty.copy("暂无数据")
            } else {
                // isLastPage compares the requested page with the server's totalPages, so page 5
                // of 5 is true. It is false when data is null.
                this._mixState.getTabContentListSuccess.copy(
                    contentList = (result.data as OfficialAccountContentListInfo?)?.list
                        ?: ArrayList(),
                    totalPages = (result.data as OfficialAccountContentListInfo?)?.totalPages
                        ?: 0,
                    isFirstList = isRefresh,
                    isLastPage = result.data != null && intent.page == (result.data as OfficialAccountContentListInfo?)!!.totalPages,
                    isNoMore = isLoadMore
                )
            }
        } else {
            this._mixState.loadFailed.copy(msg = result.msg)
        }
    }

    private suspend fun getSearchContentList(intent: ContentIntent.GetTabSearchContentList) {
        val result: YshResponse<OfficialAccountContentListInfo> =
            repository.getTabSearchContentList(
                intent.key,
                intent.page,
                intent.pageSize,
                intent.moduleId
            )
        _stateFlow.value = if (result.success) {
            val isRefresh: Boolean = intent.page == 1
            val isEmpty = isRefresh && (((result.data as OfficialAccountContentListInfo?)?.list?.size ?: 0) == 0)
            val isLoadMore =
                !isRefresh && (((result.data as OfficialAccountContentListInfo?)?.list?.size
                    ?: 0) < intent.pageSize)
            if (isEmpty) {
                this._mixState.empty.copy("暂无数据")
            } else {
                // The returned beans are changed in place with the search key and flag before they
                // go into the state.
                for (bean in (result.data as OfficialAccountContentListInfo?)?.list ?: ArrayList()) {
                    bean.searchKey = intent.key
                    bean.isSearch = true
                }
                this._mixState.getTabSearchContentListSuccess.copy(
                    searchList = (result.data as OfficialAccountContentListInfo?)?.list
                        ?: ArrayList(),
                    totalPages = (result.data as OfficialAccountContentListInfo?)?.totalPages
                        ?: 0,
                    isFirstList = isRefresh,
                    isLastPage = result.data != null && intent.page == (result.data as OfficialAccountContentListInfo?)!!.totalPages,
                    isNoMore = isLoadMore
                )
            }
        } else {
            this._mixState.loadFailed.copy(msg = result.msg)
        }
    }

    private suspend fun contentLike(intent: ContentIntent.ContentLike) {
        val result: YshResponse<Any> = repository.contentLike(intent.request)
        _stateFlow.value = if (result.success) {
            // isLike means the item was liked before this request. On success "12" becomes "11"
            // and like becomes "0"; an unlike goes the other way. toInt throws if likeNum is not
            // numeric.
            val numInt = intent.info.likeNum.toInt()
            if (intent.isLike) {
                intent.info.likeNum = (numInt - 1).toString()
                intent.info.like = "0"
            } else {
                intent.info.likeNum = (numInt + 1).toString()
                intent.info.like = "1"
            }
            // The same info object, already updated above, is passed to the state.
            this._mixState.contentLikeSuccess.copy(intent.info, intent.isLike)
        } else {
            this._mixState.loadFailed.copy(msg = result.msg)
        }
    }

    private suspend fun putShare(intent: ContentIntent.PutShare) {
        val result: YshResponse<ShareArticleInfo> = repository.putShare(intent.request)
        // The share result goes out as an event instead of a state, and failure sends an empty
        // message rather than result.msg.
        _eventFlow.emit(
            if (result.success) {
                ContentEvent.PutShareSuccess(result.data!!)
            } else {
                ContentEvent.PutShareFailed("")
            }
        )
    }
}
