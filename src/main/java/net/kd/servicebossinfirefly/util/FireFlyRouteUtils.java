/*
 * Starts Fire Fly screens by building a parameter map keyed by FireFlyIntent constants and passing
 * it, together with a FireFlyRoute path, to RouteManager.start. The home screen takes an initial
 * tab position, and the details screen takes an article id plus an optional content type.
 */
package net.kd.servicebossinfirefly.util;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;
import net.kd.servicebossinfirefly.route.FireFlyRoute;

public class FireFlyRouteUtils {

    public static void goToFFHomeActivity(Context context, int tabPosition) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(FireFlyIntent.Init_Tab_Position, tabPosition);
        RouteManager.start(FireFlyRoute.FireFlyHomeActivity, params, context);
    }

    public static void goToFFDetailsActivity(Context context, String articleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(FireFlyIntent.Article_Id, articleId);
        RouteManager.start(FireFlyRoute.FireFlyDetailsActivity, params, context);
    }

    /**
     * Unlike the two-argument overload, this one also puts Content_Type into the map. With the
     * two-argument version, the details screen receives no content type at all.
     */
    public static void goToFFDetailsActivity(Context context, String articleId, int contentType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(FireFlyIntent.Article_Id, articleId);
        params.put(FireFlyIntent.Content_Type, contentType);
        RouteManager.start(FireFlyRoute.FireFlyDetailsActivity, params, context);
    }
}
