/*
 * Organization record whose fields default to empty strings or zero.
 */
package net.vellarex.club.commonmfshop.bean

data class OrganizationBean(
        val ckey: String = "",
        val id: Long = 0,
        val name: String = "",
        var systemLogo: String = ""
)
