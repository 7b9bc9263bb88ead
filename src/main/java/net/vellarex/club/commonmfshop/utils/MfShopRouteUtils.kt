/*
 * Builds a one-entry argument map and asks RouteManager to open the shop landing activity by its
 * route path.
 */
package net.vellarex.club.commonmfshop.utils

import android.content.Context

import java.util.HashMap

import net.kd.libraryarouter.RouteManager
import net.vellarex.club.commonmfshop.intent.MfShopIntents

object MfShopRouteUtils {

    fun goMfOpenShopLandingActivity(context: Context?, cKey: String){
        // The map's only key is MfShopIntents.cKey, and context goes to RouteManager.start as
        // given, even when null.
        val map = HashMap<String, Any?>()
        map[MfShopIntents.cKey] = cKey
        RouteManager.start("/net_vellarex_club_commonmfshop/activity/MfOpenShopLandingActivity", map, context)
    }
}
