/*
 * Carries a follow request body: an official account user id plus an Int follow status.
 */
package net.vellarex.club.commonofficialaccount.header

data class OfficialAccountFollowRequest (

        /**
         * 公众号用户id
         */
        var officialUserId: String,

        /**
         * 关注状态
         */
        var status: Int

)
