/*
 * Holds the ARouter path of the shop-opening landing activity.
 */
package net.vellarex.club.commonmfshop.route

interface MfShopRoutes {
    companion object{
        const val MfOpenShopLandingActivity = "/net_vellarex_club_commonmfshop/activity/MfOpenShopLandingActivity"
    }
}
