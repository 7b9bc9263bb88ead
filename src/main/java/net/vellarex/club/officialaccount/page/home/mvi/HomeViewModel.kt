/*
 * Turns home-page intents into repository calls and publishes each result. The official-account
 * info, tab list, follow and banner results are each written as a single value to _stateFlow,
 * built from preset states held in _mixState. The contact-us form result is instead emitted as a
 * one-off event on _eventFlow. Any other intent is ignored. Failed info, tab and follow requests
 * share the loadFailed state with the server message, while banner failures have their own state.
 */
package net.vellarex.club.officialaccount.page.home.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2
import net.kd.baselog.LogUtils
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean

class HomeViewModel(private val repository: HomeRepository) :
    BaseViewModel2<HomeIntent, HomeState, HomeEvent, HomeState.Mix>() {

    /**
     * Supplies the HomeState.Mix whose preset states the handlers below fill in through _mixState.
     */
    override fun initMixState(): HomeState.Mix {
        return HomeState.Mix()
    }

    /**
     * Each handled intent runs its suspend handler inside inLaunch. Every state handler assigns
     * _stateFlow.value, so a result that finishes later replaces whatever state an earlier one
     * set.
     */
    override fun handleIntentInLaunch(intent: HomeIntent) {
        when (intent) {
            is HomeIntent.GetOfficialAccountInfo -> {
                inLaunch {
                    getOfficialAccountInfo(intent)
                }
            }

            is HomeIntent.GetTabList -> {
                inLaunch {
                    getTabList(intent)
                }
            }

            is HomeIntent.FollowOfficialAccount -> {
                inLaunch {
                    followOfficialAccount(intent)
                }
            }

            is HomeIntent.GetContactUsForm -> {
                inLaunch {
                    getContactUsForm(intent)
                }
            }

            is HomeIntent.GetHomeBannerList -> {
                inLaunch {
                    getHomeBannerList(intent)
                }
            }

            else -> {}
        }
    }

    private suspend fun getOfficialAccountInfo(intent: HomeIntent.GetOfficialAccountInfo) {
        LogUtils.d(this, "getOfficialAccountInfo")
        val wxUserId = intent.wxUserId
        val response = repository.getOfficialAccountInfo(wxUserId)
        _stateFlow.value = if (response.success) {
            // A successful response must carry data here; if data is null, the !! throws instead
            // of publishing a state.
            _mixState.getOfficialAccountInfoSuccess.copy(response.data!! as OfficialAccountBean)
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun getTabList(intent: HomeIntent.GetTabList) {
        val wxUserId = intent.wxUserId
        val response = repository.getTabList(wxUserId)
        _stateFlow.value = if (response.success) {
            // Null data on success becomes an empty list, so the tab state always holds a list.
            _mixState.getTabListSuccess.copy(response.data ?: ArrayList())
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun followOfficialAccount(intent: HomeIntent.FollowOfficialAccount) {
        val request = intent.request
        val response = repository.followOfficialAccount(request)
        _stateFlow.value = if (response.success) {
            // Following yields no data, so the success state carries the server message.
            _mixState.followOfficialAccountSuccess.copy(response.msg)
        } else {
            _mixState.loadFailed.copy(response.msg)
        }
    }

    private suspend fun getContactUsForm(intent: HomeIntent.GetContactUsForm) {
        val wxUserId = intent.wxUserId
        val response = repository.getContactUsForm(wxUserId)
        // Emitted as an event rather than state, and intent.isFirst is passed through unchanged in
        // both outcomes.
        _eventFlow.emit(
            if (response.success) {
                HomeEvent.GetContactUsForm(
                    response.data!! as OfficialAccountContactUsFormBean,
                    intent.isFirst
                )
            } else {
                HomeEvent.GetContactUsFormFailed(response.msg, intent.isFirst)
            }
        )
    }

    private suspend fun getHomeBannerList(intent: HomeIntent.GetHomeBannerList) {
        val officialId = intent.officialId
        val response = repository.getHomeBannerList(officialId)
        _stateFlow.value = if (response.success) {
            // An empty banner list is reported as a failure with an empty message
            if ((response.data?.size ?: 0) == 0) {
                // For example, a success with null data and a success with a list of size 0 both
                // land here, because null size counts as 0.
                _mixState.getHomeBannerListFailed.copy("")
            } else {
                // Data is non-null here because its size was already checked, so the empty-list
                // fallback is never reached.
                _mixState.getHomeBannerListSuccess.copy(response.data ?: ArrayList())
            }
        } else {
            _mixState.getHomeBannerListFailed.copy(response.msg)
        }
    }

}
