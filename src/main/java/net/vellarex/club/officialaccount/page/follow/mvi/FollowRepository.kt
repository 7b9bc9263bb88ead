package net.vellarex.club.officialaccount.page.follow.mvi

import net.kd.appjetpack.repository.BaseRepository2
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowListBean
import net.vellarex.club.commonofficialaccount.service.OfficialAccountService
import net.vellarex.club.commonscommon.data.YshResponse

class FollowRepository: BaseRepository2() {
    var followListPage = 1
    var defaultPageSize = 10
    /**
     * The page counter changes only after a successful request, so a failed load can be retried;
     * a reload requests page 1.
     */
    suspend fun getFollowList(reload: Boolean): YshResponse<OfficialAccountFollowListBean> {
        return this.doSyncRun(block = {
            val page = if (reload) {
                1
            } else {
                followListPage + 1
            }
            return@doSyncRun OfficialAccountService.getInstance().getFollowOfficialList(page, defaultPageSize).apply {
                success = code == 200
                if (success) followListPage = page
                // Never hand out a null list bean
                data = data ?: OfficialAccountFollowListBean()
            }
        })
    }
}
