/*
 * Holds a video's cover and path; only inPosition is mutable.
 */
package net.vellarex.club.commonofficialaccount.bean

data class OfficialAccountUploadVideoInfo(
    val cover: String,
    val path: String,
    val outPosition: Int,
    var inPosition: Int,
)
