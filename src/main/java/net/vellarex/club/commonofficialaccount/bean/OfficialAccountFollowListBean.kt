/*
 * Wraps one page of follow records; unlike the content page, every counter here is a Long.
 */
package net.vellarex.club.commonofficialaccount.bean

import java.util.ArrayList

data class OfficialAccountFollowListBean(
    val list: List<OfficialAccountFollowBean> = ArrayList(),
    val page: Long=0,
    val pageSize: Long=0,
    val query: String="",
    val totalPages: Long=0,
    val totalRows: Long=0
)
