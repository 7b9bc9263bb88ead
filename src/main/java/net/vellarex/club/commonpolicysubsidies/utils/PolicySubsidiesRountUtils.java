/*
 * Opens the policy subsidies list and detail screens through RouteManager by path, passing
 * parameters in a map. The detail route puts the policy id under
 * PolicySubsidiesIntent.PolicySubsidies_Id.
 */
package net.vellarex.club.commonpolicysubsidies.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonpolicysubsidies.intent.PolicySubsidiesIntent;

public class PolicySubsidiesRountUtils {

    public static void goPolicySubsidiesActivity(Context context) {
        // The map stays empty here, so the list screen is started with no parameters.
        Map<String, Object> parasMap = new HashMap<>();
        RouteManager.start("/ysh_club_policysubsidies/activity/PolicySubsidiesActivity", parasMap, context);
    }

    public static void goPolicySubsidiesDetailsActivity(Context context, String id) {
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(PolicySubsidiesIntent.PolicySubsidies_Id, id);
        RouteManager.start("/ysh_club_policysubsidies/activity/PolicySubsidiesDetailsActivity", parasMap, context);
    }
}
