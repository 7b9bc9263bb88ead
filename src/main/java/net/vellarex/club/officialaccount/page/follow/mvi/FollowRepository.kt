package net.vellarex.club.officialaccount.page.follow.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowListBean
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse

class FollowRepository: BaseRepository2() {
    var followListPage = 1
    var defaultPageSize = 10
    /**
     * The page counter changes before the request, so a failed load still advances it; a later
     * reload resets it to 1.
     */
    suspend fun getFollowList(reload: Boolean): YshResponse<OfficialAccountFollowListBean> {
        return this.doSyncRun(block = {
            if (reload) {
                followListPage = 1
            } else {
                followListPage++
            }
            return@doSyncRun OfficialAccountService.getInstance().getFollowOfficialList(followListPage, defaultPageSize).apply {
                success = code == 200
                // Never hand out a null list bean
                data = data ?: OfficialAccountFollowListBean()
            }
        })
    }
}
