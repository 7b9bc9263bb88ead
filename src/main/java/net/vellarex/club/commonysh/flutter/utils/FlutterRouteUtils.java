/*
 * Static route entry points for a settings page and a web view page; neither method body holds any
 * code.
 */
package net.vellarex.club.commonysh.flutter.utils;

/**
 * @Note Flutter路由相关的工具类
 */
public class FlutterRouteUtils {

    public static void goToSettingPage() {
    }

    public static void goToWebViewPage(String url, String title, boolean showTitle) {
    }
}
