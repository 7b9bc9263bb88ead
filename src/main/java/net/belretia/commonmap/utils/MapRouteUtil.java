/*
 * Opens the map selection screen through the route manager, passing along the context and the
 * caller's integer code.
 */
package net.belretia.commonmap.utils;

import android.content.Context;

import net.kd.libraryarouter.RouteManager;
import net.belretia.commonmap.route.MapRoutes;

public class MapRouteUtil {

    public static void goMapSelectActivity(Context context, int code) {
        RouteManager.start(MapRoutes.MapSelectActivity, context, code);
    }
}
