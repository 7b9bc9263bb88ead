/*
 * Holds album data in an immutable data class whose fields all default to null, so an instance can
 * be built from any subset of values.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Generated equals and copy compare albumImages by list contents, and imgCount is stored apart
 * from that list's size.
 */
data class OfficialAccountContentAlbumVO(
    val albumCkey: String? = null,
    val albumId: String? = null,
    val albumImages: List<OfficialAccountAlbumInfo>? = null,
    val albumName: String? = null,
    val chamberId: String? = null,
    val chamberLogo: String? = null,
    val chamberName: String? = null,
    val ckey: String? = null,
    val createdTs: String? = null,
    val featuredStatus: String? = null,
    val imgCount: Int? = null,
    val isFollow: Boolean? = null,
    val isMember: Boolean? = null,
    val organizerShow: String? = null
)
