/*
 * Opens the home label screen by its route path, passing the label id as the only extra.
 */
package net.vellarex.club.commonhome.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.route.HomePath;

public class HomeRouteUtil {
    public static void goHomeLabelActivity(Context context,String labelId) {
        // A capacity of 1 fits the single Label_Id entry; labelId is stored as given, even when it
        // is null.
        HashMap<String, Object> mapParams = new HashMap<>(1);
        mapParams.put(HomeIntent.Label_Id, labelId);
        RouteManager.start(HomePath.HomeLabelActivity, mapParams, context);
    }
}
