/*
 * Opens the chamber entry detail page through RouteManager, identified either by a numeric id or
 * by a unique code. Each overload puts exactly one key in the map, so the target page must handle
 * whichever key arrives.
 */
package net.kd.servicebossinbaike.util;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinbaike.intent.BaiKeIntent;
import net.kd.servicebossinbaike.route.BaiKeRoute;

/**
 * Description:百科模块的路由处理
 */
public class BaiKeRouteUtils {
    /**
     * 跳转到分目录的百科详情页面
     */
    public static void goToBaikeDetailsActivity(Context context, long baikeId) {
        // The long baikeId is stored under Chamber_Id and boxed as a Long.
        HashMap<String, Object> params = new HashMap<>();
        params.put(BaiKeIntent.Chamber_Id, baikeId);
        RouteManager.start(BaiKeRoute.BaikeChamberEntryDetailsActivity, params, context);
    }

    /**
     * 跳转到分目录的百科详情页面
     */
    public static void goToBaikeDetailsActivity(Context context, String code) {
        // Same route, but the code is stored under Unique_Code; a null code is put into the map as
        // it is.
        HashMap<String, Object> params = new HashMap<>();
        params.put(BaiKeIntent.Unique_Code, code);
        RouteManager.start(BaiKeRoute.BaikeChamberEntryDetailsActivity, params, context);
    }
}
