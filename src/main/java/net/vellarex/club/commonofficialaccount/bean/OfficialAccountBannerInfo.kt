/*
 * Holds one official account banner entry with links, sort order, status and audit fields, all
 * defaulting to null.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Only url is a var, so it alone can be reassigned after construction.
 */
data class OfficialAccountBannerInfo(
    val appLink: String? = null,
    val createdTs: String? = null,
    val creatorId: String? = null,
    val id: String? = null,
    val officialId: String? = null,
    val sort: Long? = null,
    val status: String? = null,
    val title: String? = null,
    val updatedTs: String? = null,
    val updatorId: String? = null,
    var url: String? = null,
    val wxLink: String? = null,
)
