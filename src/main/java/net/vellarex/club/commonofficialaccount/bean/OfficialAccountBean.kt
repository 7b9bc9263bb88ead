/*
 * Holds one account's profile, counters and contact details as an immutable record, except
 * `follow`, which can be flipped in place.
 */
package net.vellarex.club.commonofficialaccount.bean

/**
 * Generated equals and hashCode cover all fifteen properties, including mutable `follow`, so
 * changing it alters equality and the hash.
 */
data class OfficialAccountBean(
    val fans: Long,
    var follow: Boolean,
    val friendFollow: Long,
    val id: String,
    val intro: String,
    val likes: Long,
    val link: String,
    val logo: String,
    val name: String,
    val qrcode: String,
    val status: String,
    val wxUserId: String,
    val contactQrcode: String,
    val contactType: String,
    val rotationTime: Int
)
