/*
 * Opens the account-management and cancel-account screens through RouteManager. Each call passes a
 * map holding a title and a URL under the CommonWebIntent keys. Both build that map with the same
 * private helper.
 */
package net.kd.servicenvwaperson.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.constantintent.intent.CommonWebIntent;
import net.kd.libraryarouter.RouteManager;

/**
 * 打开账号管理、注销账号界面（网页界面，标题与地址为空时使用界面自己的配置）
 */
public class PersonRouteUtils {

    public static final String AccountManagerActivity = "/kd_servicenvwaaccount/activity/AccountManagerActivity";
    public static final String CancelAccountActivity = "/kd_servicenvwaaccount/activity/CancelAccountActivity";

    public static void goAccountManagerActivity(Context context, String title, String url) {
        RouteManager.start(AccountManagerActivity, buildMap(title, url), context);
    }

    public static void goCancelAccountActivity(Context context, String title, String url) {
        RouteManager.start(CancelAccountActivity, buildMap(title, url), context);
    }

    /**
     * Puts both entries even when a value is null, so the keys are always present. A fresh map is
     * made on each call, so two navigations never share one.
     */
    private static HashMap<String, Object> buildMap(String title, String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CommonWebIntent.Title, title);
        map.put(CommonWebIntent.Url, url);
        return map;
    }
}
