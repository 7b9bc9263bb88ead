/*
 * Opens the search screen by passing its route path and the caller's context to RouteManager.
 */
package net.vellarex.club.commonsearch.route;

import android.content.Context;

import net.kd.libraryarouter.RouteManager;

public class SearchRouteUtil {

    public static void goToSearchActivity(Context context) {
        RouteManager.start(SearchRoutes.SearchActivity, context);
    }
}
