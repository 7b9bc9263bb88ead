/*
 * Holds the route path strings for this module's activities as compile-time constants in a
 * companion object, read as OfficialAccountRoutes.HomeActivity and so on.
 */
package net.vellarex.club.officialaccount.route

interface OfficialAccountRoutes {

    companion object {
        /**
         * All paths share the "/net_vellarex_officialaccount" first segment, which groups them under
         * this module.
         */
        const val CompilationActivity = "/net_vellarex_officialaccount/activity/CompilationActivity"
        /**
         * The last segment is a fixed string, not derived from the constant's name: HomeActivity
         * maps to OfficialAccountHomeActivity. Changing any value changes the key that every
         * lookup for that screen must match.
         */
        const val HomeActivity = "/net_vellarex_officialaccount/activity/OfficialAccountHomeActivity"
        const val SearchActivity =
            "/net_vellarex_officialaccount/activity/OfficialAccountSearchActivity"
        const val ContactUsActivity =
            "/net_vellarex_officialaccount/activity/ContactUsActivity"
        const val ContactUsShowActivity =
            "/net_vellarex_officialaccount/activity/ContactUsShowActivity"
        const val ContactUsFormResultActivity =
            "/net_vellarex_officialaccount/activity/ContactUsFormResultActivity"
        const val ContactUsFormErrorActivity =
            "/net_vellarex_officialaccount/activity/ContactUsFormErrorActivity"
        const val FollowSearchActivity =
            "/net_vellarex_officialaccount/activity/FollowSearchActivity"
    }

}
