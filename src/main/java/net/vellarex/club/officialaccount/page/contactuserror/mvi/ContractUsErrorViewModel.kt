/*
 * Turns page intents into state updates: a GetRecentlyUsedChamber intent runs the repository call
 * in a coroutine, then puts either a success state or a failure state on the state flow.
 */
package net.vellarex.club.officialaccount.page.contactuserror.mvi

import net.kd.appjetpack.viewmodel.BaseViewModel2

class ContractUsErrorViewModel(
    private val repository: ContractUsErrorRepository
) : BaseViewModel2<ContractUsErrorIntent, ContractUsErrorState, Any, ContractUsErrorState.Mix>() {

    override fun initMixState(): ContractUsErrorState.Mix {
        return ContractUsErrorState.Mix()
    }

    override fun handleIntentInLaunch(intent: ContractUsErrorIntent) {
        when (intent) {
            is ContractUsErrorIntent.GetRecentlyUsedChamber -> {
                inLaunch { getRecentlyUsedChamber(intent) }
            }
        }
    }

    private suspend fun getRecentlyUsedChamber(intent: ContractUsErrorIntent.GetRecentlyUsedChamber) {
        val response = repository.getRecentlyUsedChamber()
        _stateFlow.value = if (response.success) {
            // The repository sets success only after checking that data is non-null, which the
            // forced unwrap here relies on.
            _mixState.getRecentlyUsedChamberSuccess.copy(response.data!!)
        } else {
            // The failure state carries the repository's message, such as the exception text
            // paired with code -1.
            _mixState.loadFailed.copy(response.msg)
        }
    }
}
