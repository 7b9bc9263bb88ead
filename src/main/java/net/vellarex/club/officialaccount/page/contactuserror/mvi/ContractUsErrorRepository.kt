/*
 * Fetches the recently used chamber and turns every outcome into one response, so callers check a
 * single success flag instead of codes or exceptions.
 */
package net.vellarex.club.officialaccount.page.contactuserror.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonscommon.data.YshResponse
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo
import net.vellarex.commonchamber.service.ChamberService

class ContractUsErrorRepository : BaseRepository2() {

    suspend fun getRecentlyUsedChamber(): YshResponse<ChamberRecentlyUsedInfo> {
        return try {
            val response = ChamberService.getInstance().getRecentlyUsedChamber()
            // Success needs both code 200 and a non-null payload; a 200 reply with null data still
            // counts as failure.
            response.success =
                if (response.code != 200 || response.data == null) false else true
            response
        } catch (ex: Exception) {
            (YshResponse::class.java.newInstance() as YshResponse<ChamberRecentlyUsedInfo>)
                .apply {
                    msg = ex.message ?: ""
                    code = -1
                }
        }
    }
}
