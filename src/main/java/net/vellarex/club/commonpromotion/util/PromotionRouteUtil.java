/*
 * Opens the promotion summary screen by route path, putting the phone number into the parameter
 * map under the PromotionIntent.Promotion_Phone key.
 */
package net.vellarex.club.commonpromotion.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonpromotion.intent.PromotionIntent;

public class PromotionRouteUtil {

    public static void goPromotionSummaryActivity(Context context, String phone) {
        Map<String, Object> parasMap = new HashMap<>();
        // HashMap accepts null values, so a null phone is passed on unchanged.
        parasMap.put(PromotionIntent.Promotion_Phone, phone);
        RouteManager.start("/net_vellarex_promotion/activity/PromotionSummaryActivity", parasMap, context);
    }
}
