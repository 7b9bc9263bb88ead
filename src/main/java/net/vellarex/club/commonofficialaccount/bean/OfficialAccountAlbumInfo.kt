/*
 * Holds one image entry with its album and sub-album identifiers, dimensions, like data and
 * several image size variants; every field is nullable and defaults to null.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Width, weight and likeTotal are strings, while height is a Long.
 */
data class OfficialAccountAlbumInfo(
    val albumCkey: String? = null,
    val albumId: String? = null,
    val albumName: String? = null,
    val fileSize: String? = null,
    val height: Long? = null,
    val id: String? = null,
    val img: String? = null,
    val likeFlag: String? = null,
    val likeTotal: String? = null,
    val middleImg: String? = null,
    val originImg: String? = null,
    val smallImg: String? = null,
    val subAlbumCkey: String? = null,
    val subAlbumId: String? = null,
    val subAlbumName: String? = null,
    val useType: String? = null,
    val weight: String? = null,
    val width: String? = null,
)
