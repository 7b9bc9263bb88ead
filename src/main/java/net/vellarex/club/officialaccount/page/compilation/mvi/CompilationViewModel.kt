/*
 * Turns each of the four intent kinds handled here into repository work wrapped in inLaunch, then
 * publishes the outcome. List and like results are written to the state flow as copies of preset
 * states held in the mix state. Share and record results are emitted once through the event flow
 * instead. The list request sets the loading state first, so observers see loading followed by
 * success, empty or failure.
 */
package net.vellarex.club.officialaccount.page.compilation.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonshare.data.ShareArticleInfo

class CompilationViewModel(private val repository: CompilationRepository) :
    BaseViewModel2<CompilationIntent, CompilationState, CompilationEvent, CompilationState.Mix>() {
    override fun handleIntentInLaunch(intent: CompilationIntent) {
        when (intent) {
            is CompilationIntent.GetContentList -> {
                inLaunch {
                    getContentListInfo(intent)
                }
            }

            is CompilationIntent.ContentLike -> {
                inLaunch {
                    contentLike(intent)
                }
            }

            is CompilationIntent.PutShare -> {
                inLaunch {
                    putShare(intent)
                }
            }

            is CompilationIntent.PostRecord -> {
                inLaunch {
                    postRecord(intent)
                }
            }
        }
    }

    override fun initMixState() = CompilationState.Mix()

    private suspend fun getContentListInfo(intent: CompilationIntent.GetContentList) {
        _stateFlow.value = _mixState.loading.copy("加载中...")
        val response =
            repository.getContentList(intent.compilationId, intent.page, intent.pageSize)
        _stateFlow.value = if (response.success) {
            // Page 1 counts as a refresh. An empty first page becomes the empty state, while a
            // short later page only sets the no-more flag. For example, with pageSize 20, page 3
            // returning 7 items gives isNoMore true.
            val isRefresh = intent.page == 1
            val result = response.data as OfficialAccountContentListInfo?
            val size = result?.list?.size ?: 0
            val isEmpty = isRefresh && size == 0
            val isNoMore = !isRefresh && size < intent.pageSize
            if (isEmpty) {
                _mixState.empty.copy("暂无数据")
            } else {
                // The fourth argument is true when the requested page equals totalPages, such as
                // page 5 of 5, and false when result is null. A short first page still reaches
                // here with isNoMore false.
                _mixState.getContentListSuccess.copy(
                    result?.list ?: ArrayList(),
                    result?.totalPages ?: 0,
                    isRefresh,
                    result?.let { intent.page == it.totalPages } ?: false,
                    isNoMore
                )
            }
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun contentLike(intent: CompilationIntent.ContentLike) {
        val request = intent.request
        val response = repository.contentLike(request)
        _stateFlow.value = if (response.success) {
            // toggle the like state locally and adjust the count accordingly
            val like = intent.info.likeNum.toInt()
            // isLike means the item is currently liked, so success unlikes it: likeNum 10 becomes
            // 9 and like becomes "0". The info object is changed in place and then handed to the
            // state.
            if (intent.isLike) {
                intent.info.likeNum = (like - 1).toString()
                intent.info.like = "0"
            } else {
                intent.info.likeNum = (like + 1).toString()
                intent.info.like = "1"
            }
            _mixState.contentLikeSuccess.copy(
                intent.info,
                intent.isLike
            )
        } else {
            // A failed like reuses the same loadFailed state as a failed list load.
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun putShare(intent: CompilationIntent.PutShare) {
        val request = intent.request
        val response = repository.putShare(request)
        // Share results are one-off events, so they go to the event flow rather than replacing the
        // current state.
        _eventFlow.emit(
            if (response.success) {
                CompilationEvent.PutShareSuccess(response.data as ShareArticleInfo)
            } else {
                CompilationEvent.PutShareFailed("")
            }
        )
    }

    private suspend fun postRecord(intent: CompilationIntent.PostRecord) {
        val request = intent.request
        val response = repository.postRecord(request)
        _eventFlow.emit(
            if (response.success) {
                // On success, the response data is passed on as a String.
                CompilationEvent.PostRecordSuccess(response.data as String)
            } else {
                CompilationEvent.PostRecordFailed("")
            }
        )
    }
}
