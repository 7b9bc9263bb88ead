/*
 * Opens the main activity through RouteManager with the route path from MainRoute, either with or
 * without extra parameters.
 */
package net.vellarex.commonmain.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.commonmain.route.MainRoute;

public class MainRouteUtils {

    /** 启动 MainActivity */
    public static void goMainActivity(Context context, HashMap<String, Object> objectHashMap){
        // The map's entries travel with the route request.
        RouteManager.start(MainRoute.MainActivity, objectHashMap, context);
    }
    /** 启动 MainActivity */
    public static void goMainActivity(Context context){
        RouteManager.start(MainRoute.MainActivity, context);
    }
}
