/*
 * Contact-us result page states; Mix bundles loading and load-failed, each with an empty default
 * message.
 */
package net.vellarex.club.officialaccount.page.contactusresult.mvi

import net.kd.appjetpack.listener.IMixState2

sealed class ContactUsResultState {
    data class Mix(
        val loading: Loading = Loading(),
        val loadFailed: LoadFailed = LoadFailed(),
    ) : ContactUsResultState(),
        IMixState2<ContactUsResultState> {
        /**
         * Mix starts out showing its loading state.
         */
        override fun initState(): Loading {
            return loading
        }
    }

    /**
     * 加载中
     */
    data class Loading(val msg: String = "") : ContactUsResultState()

    /**
     * 加载失败
     */
    data class LoadFailed(val msg: String = "") : ContactUsResultState()
}
