/*
 * Static helpers, each of which builds a new parameter map and starts a fixed route path through
 * RouteManager. goToMainActivity is the only one that passes no parameters.
 */
package net.vellarex.club.appmessage.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * Route helpers that pass their values as route parameters, using the chamber intent keys as the
 * parameter names.
 */
public class MessageRouteUtil {
    public static void goToChamberAllActivity(String cKey, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // Keys the value with ChamberIntent.Type_Chamber, whereas every other helper here uses the
        // ChamberIntents keys.
        params.put(ChamberIntent.Type_Chamber, cKey);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberListActivity", params, context);
    }

    public static void goToApplyForChamberActivity(String cKey, String chamberName, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ChamberIntents.Chamber_CKey, cKey);
        params.put(ChamberIntents.Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_chamber/activity/ApplyForChamberActivity", params, context);
    }

    /**
     * Sends the same two parameters as goToApplyForChamberActivity, under the same keys.
     */
    public static void goToMailListActivity(String cKey, String chamberName, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ChamberIntents.Chamber_CKey, cKey);
        params.put(ChamberIntents.Chamber_Name, chamberName);
        RouteManager.start("/net_vellarex_organization/activity/MailListActivity", params, context);
    }

    /**
     * Starts the route with only the context. The name mContext here is the argument, not a field.
     */
    public static void goToMainActivity(Context mContext) {
        RouteManager.start("/ysh_club_main/activity/MainActivity", mContext);
    }

    /**
     * Passes only the chamber key.
     */
    public static void goToAboutChamberActivity(String cKey, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ChamberIntents.Chamber_CKey, cKey);
        RouteManager.start("/net_vellarex_chamber/activity/AboutChamberActivity", params, context);
    }

    /**
     * Passes only the chamber key, the same as the about screen.
     */
    public static void goToChamberHonorActivity(String cKey, Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ChamberIntents.Chamber_CKey, cKey);
        RouteManager.start("/net_vellarex_chamber/activity/ChamberHonorActivity", params, context);
    }
}
