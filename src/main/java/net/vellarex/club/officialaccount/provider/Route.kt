/*
 * Implements the shared IRoute contract by forwarding each navigation request to
 * OfficialAccountRoutesUtils, passing the activity and, for the home screen, the search keyword
 * unchanged.
 */
package net.vellarex.club.officialaccount.provider

import android.app.Activity

import net.vellarex.club.commonofficialaccount.provider.IRoute
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils

class Route : IRoute {
    override fun goHomeActivity(activity: Activity, keyword: String) {
        OfficialAccountRoutesUtils.goHomeActivity(activity, keyword)
    }

    override fun goFollowSearchActivity(activity: Activity) {
        OfficialAccountRoutesUtils.goFollowSearchActivity(activity)
    }

}
