/*
 * Wraps one page of content beans with paging counters, each defaulting to empty or zero.
 */
package net.vellarex.club.commonofficialaccount.bean

import java.util.ArrayList

data class OfficialAccountContentListInfo(
    val list: MutableList<OfficialAccountContentBean> = ArrayList(),
    val page: Int=0,
    val pageSize: Int=0,
    val query: String="",
    val totalPages: Int=0,
    val totalRows: Long=0
)
