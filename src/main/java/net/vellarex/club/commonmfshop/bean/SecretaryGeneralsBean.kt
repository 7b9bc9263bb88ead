/*
 * Record of a secretary general's ids, phone, avatar and name, all required.
 */
package net.vellarex.club.commonmfshop.bean

data class SecretaryGeneralsBean(
        val kdOpenId: String,
        val memberId: Long,
        val phone: String,
        val uavatar: String,
        val userName: String,
        val wxUserId: Long
)
