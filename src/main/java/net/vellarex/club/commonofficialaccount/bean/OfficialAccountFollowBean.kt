/*
 * One followed-account record: every field must be supplied, and it implements Serializable.
 */
package net.vellarex.club.commonofficialaccount.bean

import java.io.Serializable

data class OfficialAccountFollowBean(
    val otherId: Long,
    val accountID: Long,
    val isBlack: Int,
    val logo: String,
    val name: String,
    val status: Int,
    val userId: Long
):Serializable
