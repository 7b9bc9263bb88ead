/*
 * Static helpers that open the shared web pages through RouteManager. Each method fills a map of
 * extras keyed by WebIntent constants and passes it with a WebRoutes path and the caller's
 * Context, and one overload also forwards a request code. Only the goWebActivity variants stop
 * early on an empty URL.
 */
package net.vellarex.club.commonweb.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonweb.intent.WebIntent;
import net.vellarex.club.commonweb.route.WebRoutes;

/**
 * WebRoute相关的util
 */

public class WebRouteUtil {
    /**
     * 跳转WebActivity
     *
     * @param context
     * @param title
     * @param url
     * @param isSkip  第三方跳转的
     */
    public static void goWebActivity(Context context, String title, String url, boolean isSkip) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one ends the call
        // silently, with no navigation and no error.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(WebIntent.Web_Title, title);
        parasMap.put(WebIntent.Web_Url, url);
        parasMap.put(WebIntent.Is_Skip, isSkip);
        RouteManager.start(WebRoutes.CommonWebActivity, parasMap, context);
    }


    /**
     * These are the same extras as the four-argument version, and requestCode is passed on to
     * RouteManager with them.
     */
    public static void goWebActivity(Context context, String title, String url, boolean isSkip, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(WebIntent.Web_Title, title);
        parasMap.put(WebIntent.Web_Url, url);
        parasMap.put(WebIntent.Is_Skip, isSkip);
        RouteManager.start(WebRoutes.CommonWebActivity, parasMap, context, requestCode);
    }


    /**
     * 跳转WebActivity
     *
     * @param context
     * @param title
     * @param url
     * @param isSkip  第三方跳转的
     */
    public static void goWebActivity(Context context, String title, String url, boolean isSkip, String activityId, String activityType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(WebIntent.Web_Title, title);
        parasMap.put(WebIntent.Web_Url, url);
        parasMap.put(WebIntent.Is_Skip, isSkip);
        // The activity id and type go under WebIntent.Id and Id_Type, and null values are still
        // put into the map.
        parasMap.put(WebIntent.Id, activityId);
        parasMap.put(WebIntent.Id_Type, activityType);
        RouteManager.start(WebRoutes.CommonWebActivity, parasMap, context);
    }

    /**
     * 跳转视频网址，
     *
     * @param context
     * @param title
     * @param url
     * @param webType
     */
    public static void goVideoWebActivity(Context context, String title,
                                          String url, String webType, String cKey, boolean isSkip) {
        // There is no empty-URL check here, so a null or empty url still opens CommonWebActivity,
        // with webType and cKey added under Web_Type and Web_CKey.
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(WebIntent.Web_Title, title);
        parasMap.put(WebIntent.Web_Type, webType);
        parasMap.put(WebIntent.Web_Url, url);
        parasMap.put(WebIntent.Is_Skip, isSkip);
        parasMap.put(WebIntent.Web_CKey, cKey);
        RouteManager.start(WebRoutes.CommonWebActivity, parasMap, context);
    }

    /**
     * 无header，跳转WebActivity
     *
     * @param context
     * @param title
     * @param url
     */
    public static void goCommonH5Activity(Context context, String url, String title) {

        // The argument order is url then title, the reverse of goWebActivity. The url goes under
        // H5_Url rather than Web_Url, the target is CommonH5Activity, and no empty-URL check is
        // made.
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put(WebIntent.Web_Title, title);
        parasMap.put(WebIntent.H5_Url, url);
        RouteManager.start(WebRoutes.CommonH5Activity, parasMap, context);
    }


}
