/*
 * Static helpers that open the ecosystem screens by passing an SDEPPath route and the caller's
 * Context to RouteManager.start. Only the special-detail screen gets extra parameters, as a String
 * map; the others start with no arguments.
 */
package net.vellarex.club.commonsdep.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.route.SDEPPath;

public class SDEPRouteUtil {
    /**
     * 跳转生态大会
     */
    public static void goSDEP(Context context) {
        RouteManager.start(SDEPPath.SDEPActivity, context);
    }
    /**
     * 跳转搜索界面
     */
    public static void SDEPSearchActivity(Context context) {
        RouteManager.start(SDEPPath.SDEPSearchActivity, context);
    }
    /**
     * 生态伙伴招募
     */
    public static void goSDEPEcoPartnerRecruitmentActivity(Context context) {
        RouteManager.start(SDEPPath.SDEPEcoPartnerRecruitmentActivity,context);
    }
    /**
     *  专题详情界面
     */
    public static void goSDEPSpecialDetailActivity(Context context, String specialId) {
        // The same specialId is stored under both Special_Id and thematicId, so the two entries
        // always hold identical values.
        Map<String, String> params = new HashMap<>();
        params.put(SDEPIntent.Special_Id, specialId);
        params.put(SDEPIntent.thematicId, specialId);
        RouteManager.start(SDEPPath.SDEPSpecialDetailActivity, params,context);
    }
}
