/*
 * Searches followed official accounts by keyword and normalizes the reply, so callers get a
 * response rather than an exception.
 */
package net.vellarex.club.officialaccount.page.followsearch.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse

class FollowSearchRepository : BaseRepository2() {

    suspend fun searchFollowList(keyword: String): YshResponse<MutableList<OfficialAccountFollowSearchBean>> {
        return try {
            val response = OfficialAccountService.getInstance().searchFollowOfficialList(keyword)
            // Only code 200 counts as success; any other code leaves success false.
            response.success = response.code == 200
            response.data = response.data ?: ArrayList()
            response
        } catch (e: Exception) {
            // On any exception, returns a reflectively created response with code -1 and the
            // exception message.
            val response = YshResponse::class.java.newInstance() as YshResponse<MutableList<OfficialAccountFollowSearchBean>>
            response.msg = e.message.orEmpty()
            response.code = -1
            response
        }
    }
}
