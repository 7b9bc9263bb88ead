/*
 * Turns one follow-search result into a follow bean by passing its fields positionally, with the
 * search bean's id used twice and a fixed 0 in the third position.
 */
package net.vellarex.club.officialaccount.utils

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean

object OfficialAccountBeanUtils {

    /**
     * 获得粉丝Bean，用于修改关注状态列表
     */
    @JvmStatic
    fun transformToFollowBean(bean: OfficialAccountFollowSearchBean): OfficialAccountFollowBean =
        OfficialAccountFollowBean(
            bean.wxUserId,bean.id,0,
            bean.uavatar,bean.uname,bean.status,bean.id
        )

}
