/*
 * Opens the shared web view screen through RouteManager, either with a URL or with inline HTML
 * text. The choice is signalled by the Is_Html_Text flag in the extras map.
 */
package net.kd.serviceweb.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.constantintent.intent.CommonWebIntent;
import net.kd.libraryarouter.RouteManager;

/**
 * 打开通用网页界面
 */
public class WebRouteUtils {

    public static final String WebViewActivity = "/kd_serviceweb/Activity/WebViewActivity";

    /**
     * 打开网页
     */
    public static void goWebViewActivity(Context context, String title, String url) {
        // Only the title and the URL go into the map; the HTML flag is absent rather than false.
        HashMap<String, Object> map = new HashMap<>();
        map.put(CommonWebIntent.Title, title);
        map.put(CommonWebIntent.Url, url);
        RouteManager.start(WebViewActivity, map, context);
    }

    /**
     * 打开HTML文本
     */
    public static void goHtmlTextWebViewActivity(Context context, String title, String htmlText) {
        // The HTML case sends the text under Html_Text instead of a URL.
        HashMap<String, Object> map = new HashMap<>();
        map.put(CommonWebIntent.Title, title);
        map.put(CommonWebIntent.Html_Text, htmlText);
        // Set to true so the screen treats Html_Text as content to render rather than loading a
        // URL.
        map.put(CommonWebIntent.Is_Html_Text, true);
        RouteManager.start(WebViewActivity, map, context);
    }
}
