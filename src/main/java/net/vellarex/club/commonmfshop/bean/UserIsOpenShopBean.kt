/*
 * Server reply telling whether the shop is opened, with commission price and status.
 */
package net.vellarex.club.commonmfshop.bean

data class UserIsOpenShopBean(
        val commissionPrice: Double,
        val statue: Long
)
