/*
 * Turns search-page intents into repository calls and publishes the results. Each handler awaits
 * its repository response. Tab, search-list and like results are written to _stateFlow as copies
 * of preset states from _mixState, and every failure becomes loadFailed with the server message.
 * Clear and share results are emitted only as one-off SearchEvents on _eventFlow.
 */
package net.vellarex.club.officialaccount.page.search.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2

class SearchViewModel(
    private val repository: SearchRepository
) : BaseViewModel2<SearchIntent, SearchState, SearchEvent, SearchState.Mix>() {

    override fun initMixState(): SearchState.Mix = SearchState.Mix()

    override fun handleIntentInLaunch(intent: SearchIntent) {
        // Every intent type maps to one suspend handler run through inLaunch.
        when (intent) {
            is SearchIntent.Clear -> {
                inLaunch {
                    clear()
                }
            }

            is SearchIntent.GetTabList -> {
                inLaunch {
                    getTabList(intent)
                }
            }

            is SearchIntent.GetSearchList -> {
                inLaunch {
                    getSearchList(intent)
                }
            }

            is SearchIntent.ContentLike -> {
                inLaunch {
                    contentLike(intent)
                }
            }

            is SearchIntent.PutShare -> {
                inLaunch {
                    putShare(intent)
                }
            }
        }

    }

    private suspend fun getTabList(intent: SearchIntent.GetTabList) {
        val response = repository.getTabList(wxUserId = intent.wxUserId)
        val stateFlow1 = _stateFlow
        stateFlow1.value = if (response.success) {
            // A successful response with null data still counts as success and yields an empty tab
            // list.
            _mixState.getTabListSuccess.copy(response.data ?: mutableListOf())
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun getSearchList(list: SearchIntent.GetSearchList) {
        val response = repository.getSearchList(
            list.key,
            list.page,
            list.pageSize,
            list.moduleId,
            list.officialAccountId
        )
        val stateFlow1 = _stateFlow
        stateFlow1.value = if (response.success) {
            // Page 1 counts as a refresh. An empty first page becomes the empty state, while a
            // short later page only sets isNoMore. For example, with pageSize 20, page 3 returning
            // 12 items gives isNoMore true.
            val isRefresh = list.page == 1
            val isEmpty = isRefresh && ((response.data?.list?.size ?: 0) == 0)
            val isNoMore = isRefresh.not() && ((response.data?.list?.size ?: 0) < list.pageSize)
            if (isEmpty) {
                _mixState.empty.copy("暂无数据")
            } else {
                //支持搜索高亮，后面根据此字段做文字处理
                response.data?.list?.forEach {
                    it.searchKey = list.key
                    it.isSearch = true
                }
                // The fourth argument marks the last page when the requested page equals
                // totalPages, and it is false when data is null.
                _mixState.getSearchListSuccess.copy(
                    response.data?.list ?: mutableListOf(),
                    response.data?.totalPages ?: 0,
                    isRefresh,
                    (response.data != null && list.page == response.data.totalPages),
                    isNoMore
                )
            }
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun clear() {
        // Clearing makes no repository call and changes no state.
        _eventFlow.emit(SearchEvent.Clear("清除数据"))
    }

    private suspend fun contentLike(intent: SearchIntent.ContentLike) {
        val request = intent.request
        val response = repository.contentLike(request)
        val stateFlow1 = _stateFlow
        stateFlow1.value = if (response.success) {
            // isLike is the state before the toggle, so likeNum "5" with isLike true becomes "4"
            // and like becomes "0". The intent's info object is changed in place only after the
            // server succeeds.
            var like = intent.info.likeNum.toInt()
            if (intent.isLike) {
                intent.info.likeNum = (like - 1).toString()
                intent.info.like = "0"
            } else {
                intent.info.likeNum = (like + 1).toString()
                intent.info.like = "1"
            }
            _mixState.contentLikeSuccess.copy(intent.info, intent.isLike)
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun putShare(intent: SearchIntent.PutShare) {
        val request = intent.request
        val response = repository.putShare(request)
        // Share outcomes never touch _stateFlow, and a failure carries an empty message rather
        // than response.msg.
        _eventFlow.emit(
            if (response.success) {
                val shareArticleInfo = response.data!!
                SearchEvent.PutShareSuccess(shareArticleInfo)
            } else {
                SearchEvent.PutShareFailed("")
            }
        )
    }
}
