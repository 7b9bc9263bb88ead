/*
 * One user search result; its mutable isSelected flag starts false and can be toggled in place.
 */
package net.vellarex.club.commonofficialaccount.bean

import java.io.Serializable

data class OfficialAccountFollowSearchBean(

    val id: Long,
    val wxUserId: Long = 0L,
    val createdTs: String ,
    val uavatar: String ,
    val uname: String = "",
    val status: Int,
    var isSelected: Boolean=false
):Serializable
