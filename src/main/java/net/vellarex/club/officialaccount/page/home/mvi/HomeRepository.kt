/*
 * Wraps official-account calls to OfficialAccountService in suspend methods that all return a
 * YshResponse instead of throwing an Exception. Each method awaits the service, sets the
 * response's success flag from its code and payload, and hands the same object back. If any
 * Exception is thrown, it builds a new empty response with code -1 and the exception message, or
 * an empty string when that message is null. Callers can therefore branch on success or code
 * without a try block.
 */
package net.vellarex.club.officialaccount.page.home.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBannerInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFollowRequest
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse

class HomeRepository : BaseRepository2() {
    suspend fun getOfficialAccountInfo(wxUserId: String): YshResponse<OfficialAccountBean> =
        try {
            OfficialAccountService.getInstance().getOfficialAccountInfo(wxUserId).apply {
                // Success is true only when code is 200 and data is non-null, so a 200 reply with
                // null data still counts as a failure; the other data-fetching methods repeat this
                // rule.
                success = !(code != 200 || data == null)
            }
        } catch (e: Exception) {
            YshResponse<OfficialAccountBean>().apply {
                msg = e.message ?: ""
                // Code -1 separates a local exception, such as a network or parsing error, from an
                // error code returned by the server.
                code = -1
            }
        }

    /**
     * 获取标签列表
     */
    suspend fun getTabList(wxUserId: String): YshResponse<MutableList<OfficialAccountTabBean>> =
        try {
            OfficialAccountService.getInstance().getTabList(wxUserId).apply {
                success = !(code != 200 || data == null)
            }
        } catch (e: Exception) {
            YshResponse<MutableList<OfficialAccountTabBean>>().apply {
                msg = e.message ?: ""
                code = -1
            }
        }

    /**
     * 公众号关注
     */
    suspend fun followOfficialAccount(request: OfficialAccountFollowRequest): YshResponse<Any> =
        try {
            OfficialAccountService.getInstance().followOfficialAccount(request).apply {
                // Here success depends only on code 200, because a follow reply carries no payload
                // that needs checking.
                success = code == 200
            }
        } catch (e: Exception) {
            YshResponse<Any>().apply {
                msg = e.message ?: ""
                code = -1
            }
        }

    suspend fun getContactUsForm(wxUserId: String): YshResponse<OfficialAccountContactUsFormBean> =
        try {
            OfficialAccountService.getInstance().getContactUsForm(wxUserId).apply {
                success = !(code != 200 || data == null)
            }
        } catch (e: Exception) {
            YshResponse<OfficialAccountContactUsFormBean>().apply {
                msg = e.message ?: ""
                code = -1
            }
        }

    suspend fun getHomeBannerList(officialId: String): YshResponse<MutableList<OfficialAccountBannerInfo>> =
        try {
            OfficialAccountService.getInstance().getHomeBannerList(officialId).apply {
                success = !(code != 200 || data == null)
            }
        } catch (e: Exception) {
            YshResponse<MutableList<OfficialAccountBannerInfo>>().apply {
                msg = e.message ?: ""
                code = -1
            }
        }
}
