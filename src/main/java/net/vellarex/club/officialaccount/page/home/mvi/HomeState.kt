/*
 * Defines the closed set of home-page states, one subtype per load outcome, plus a Mix that holds
 * one instance of each subtype at once.
 */
package net.vellarex.club.officialaccount.page.home.mvi

import net.kd.appjetpack.listener.IMixState2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBannerInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean

sealed class HomeState {

    object Loading : HomeState()

    /**
     * Both failure states default msg to an empty string, which lets Mix build them without a
     * message.
     */
    data class LoadFailed(val msg: String = "") : HomeState()
    data class GetOfficialAccountInfoSuccess(val officialAccountInfo: OfficialAccountBean?) : HomeState()
    data class GetTabListSuccess(val tabList: List<OfficialAccountTabBean>?) : HomeState()
    data class FollowOfficialAccountSuccess(val msg: Any) : HomeState()

    data class GetHomeBannerListSuccess(val bannerList: List<OfficialAccountBannerInfo>?) : HomeState()
    data class GetHomeBannerListFailed(val msg: String = "") : HomeState()

    /**
     * Each field holds one subtype and starts from an empty default such as a null list, so data
     * class copy can replace a single field and keep the rest.
     */
    data class Mix(
        val loading: Loading = Loading,
        val loadFailed: LoadFailed = LoadFailed(),
        val getOfficialAccountInfoSuccess: GetOfficialAccountInfoSuccess = GetOfficialAccountInfoSuccess(null),
        val getTabListSuccess: GetTabListSuccess = GetTabListSuccess(null),
        val followOfficialAccountSuccess: FollowOfficialAccountSuccess = FollowOfficialAccountSuccess(""),
        val getHomeBannerListSuccess: GetHomeBannerListSuccess = GetHomeBannerListSuccess(null),
        val getHomeBannerListFailed: GetHomeBannerListFailed = GetHomeBannerListFailed(),
    ) : HomeState(), IMixState2<HomeState> {

        /**
         * Loading is a single shared object, so initState always returns that same instance.
         */
        override fun initState(): HomeState = Loading
    }
}
