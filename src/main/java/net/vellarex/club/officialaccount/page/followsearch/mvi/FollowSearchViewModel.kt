/*
 * Turns search, toggle and finish intents into a new state or one-off events for the
 * followed-account search page. Searching sets the state flow, while toggling and finishing read
 * the list held in the mix state's success entry, so they expect a search to have succeeded first.
 */
package net.vellarex.club.officialaccount.page.followsearch.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2

class FollowSearchViewModel(val respository: FollowSearchRepository) :
    BaseViewModel2<FollowSearchIntent, FollowSearchState, Any, FollowSearchState.Mix>() {
    override fun initMixState(): FollowSearchState.Mix {
        return FollowSearchState.Mix()
    }

    /**
     * Intents of any other type are ignored, and each handled intent runs in its own launched
     * coroutine.
     */
    override fun handleIntentInLaunch(intent: FollowSearchIntent) {
        if (intent is FollowSearchIntent.SearchFollow) {
            inLaunch { searchFollowList(intent) }
        } else if (intent is FollowSearchIntent.FinishFollowChecked) {
            inLaunch { finishFollowChecked() }
        } else if (intent is FollowSearchIntent.CheckedFollow) {
            inLaunch { checkedFollow(intent) }
        }
    }

    private suspend fun searchFollowList(intent: FollowSearchIntent.SearchFollow) {
        val response = respository.searchFollowList(intent.keyword)
        // On success, null data becomes an empty list, so the page shows no rows rather than
        // failing; on failure, the server message goes into the failed state.
        _stateFlow.value = if (response.success) _mixState.searchFollowSuccess.copy(
            response.data ?: arrayListOf(), intent.keyword
        ) else _mixState.loadFailed.copy(response.msg)
    }

    private suspend fun checkedFollow(intent: FollowSearchIntent.CheckedFollow) {
        val officialAccountFollowSearchBean =
            _mixState.searchFollowSuccess.followList.toMutableList()[intent.position]
        officialAccountFollowSearchBean.isSelected = !officialAccountFollowSearchBean.isSelected
        _eventFlow.emit(FollowSearchEvent.CheckedFollow(intent.position))
    }

    private suspend fun finishFollowChecked() {
        val list = _mixState.searchFollowSuccess.followList.filter {
            it.isSelected
        }
        // If no bean is selected, a prompt event with a fixed message is sent instead of
        // finishing.
        _eventFlow.emit(
            if (list.isEmpty()) FollowSearchEvent.NoneCheckedAnyFollow(
                "请选择已关注的官方号"
            ) else FollowSearchEvent.FinishFollowChecked(list)
        )
    }
}
