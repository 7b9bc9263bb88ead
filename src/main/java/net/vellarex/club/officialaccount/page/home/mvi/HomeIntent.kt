/*
 * Requests the home screen can issue: account info, banners, tabs, a follow action and the
 * contact-us form. Because the class is sealed, an exhaustive when over HomeIntent must cover all
 * five cases.
 */
package net.vellarex.club.officialaccount.page.home.mvi

import net.vellarex.club.commonofficialaccount.header.OfficialAccountFollowRequest

sealed class HomeIntent {
    data class GetOfficialAccountInfo(val wxUserId: String) : HomeIntent()

    data class GetHomeBannerList(val officialId: String) : HomeIntent()

    data class GetTabList(val wxUserId: String) : HomeIntent()

    data class FollowOfficialAccount(val request: OfficialAccountFollowRequest) : HomeIntent()

    data class GetContactUsForm(val wxUserId: String, val isFirst: Boolean) : HomeIntent()
}
