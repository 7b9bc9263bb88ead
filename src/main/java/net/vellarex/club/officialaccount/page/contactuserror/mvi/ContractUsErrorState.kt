/*
 * Models the screen states of this error page; Mix holds one default instance of each state, which
 * the view model copies with fresh data whenever it emits.
 */
package net.vellarex.club.officialaccount.page.contactuserror.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo

sealed class ContractUsErrorState {
    data class Loading(val msg: String = "") : ContractUsErrorState()

    data class LoadFailed(val msg: String = "") : ContractUsErrorState()

    data class GetRecentlyUsedChamberSuccess(val recentlyChamber: ChamberRecentlyUsedInfo) :
        ContractUsErrorState()

    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
        val getRecentlyUsedChamberSuccess: GetRecentlyUsedChamberSuccess = GetRecentlyUsedChamberSuccess(
            ChamberRecentlyUsedInfo()
        )
    ) : ContractUsErrorState(), IMixState2<ContractUsErrorState> {
        /**
         * The page starts in the Loading state with an empty message.
         */
        override fun initState() = loading
    }
}
