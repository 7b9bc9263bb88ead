/*
 * Opens the theme test screen by passing the TestRoute path and a context to RouteManager.start.
 */
package net.vellarex.club.commontest.utils;

import android.content.Context;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commontest.route.TestRoute;

/**
 * <p>
 * 跳转工具
 */

public class TestRouteUtils {

    public static void goTest(Context context) {
        RouteManager.start(TestRoute.ThemeTestActivity, context);
    }
}
