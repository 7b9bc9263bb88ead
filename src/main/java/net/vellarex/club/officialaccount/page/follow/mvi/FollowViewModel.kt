/*
 * Turns intents into screen states. GetFollowList launches a coroutine that emits Loading, fetches
 * a page from the repository, then emits Empty, GetFollowListSuccess or LoadFailed, each a copy of
 * a template held in Mix. Other intents are ignored.
 */
package net.vellarex.club.officialaccount.page.follow.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2
import net.vellarex.club.officialaccount.page.follow.mvi.FollowIntent.GetFollowList
import net.vellarex.club.officialaccount.page.follow.mvi.FollowState.Mix

class FollowViewModel(
    private val repository: FollowRepository,
) : BaseViewModel2<FollowIntent, FollowState, Any, Mix>() {

    override fun initMixState(): Mix {
        return Mix()
    }

    override fun handleIntentInLaunch(intent: FollowIntent) {
        when (intent) {
            is GetFollowList -> inLaunch { getFollowListInfo(intent) }
            else -> {}
        }
    }

    private suspend fun getFollowListInfo(intent: GetFollowList) {
        _stateFlow.value = _mixState.loading.copy(msg = "加载中...")
        val ignoreSamePage = intent.reload
        val resource = repository.getFollowList(ignoreSamePage)
        if (resource.success) {
            val bean = resource.data!!
            val isFirstPage = bean.page.toInt() == 1
            val isEmptyPage = isFirstPage && bean.list.isEmpty()
            // Only a later page shorter than a full page marks the end of the list
            val isNoMore = !isFirstPage && bean.list.size < repository.defaultPageSize
            // With a page size of 10, page 1 with 0 items gives Empty, and page 1 with 7 items
            // gives success with isReload true and isNoMore false. Page 3 with 7 items gives
            // success with isNoMore true.
            _stateFlow.value = if (isEmptyPage) {
                _mixState.empty.copy(msg = "暂无数据")
            } else {
                _mixState.getFollowListSuccess.copy(
                    followList = bean.list,
                    isReload = isFirstPage,
                    isNoMore = isNoMore
                )
            }
        } else {
            // The failure message comes unchanged from the repository result.
            _stateFlow.value = _mixState.loadFailed.copy(msg = resource.msg)
        }
    }
}
