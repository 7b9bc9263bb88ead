/*
 * Starts My-module screens through RouteManager using the paths in MyPath. Only the follow and
 * fans route carries extras; the settings and cancellation routes start with the context alone.
 */
package net.vellarex.club.commonmy.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.route.MyPath;

public class MyRouteUtil {
    /**
     * Unlike the other methods in this class, this one takes the context as its last argument.
     */
    public static void goFollowAndFansActivity(int tabSelect, String userIdStr, boolean isVisitor, Context context) {
        // The tab index, user id string and visitor flag go into the map under MyIntent keys, so
        // the receiving screen gets all three extras together.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put(MyIntent.FriendAndFansTab, tabSelect);
        mapParams.put(MyIntent.UserId, userIdStr);
        mapParams.put(MyIntent.Is_Visitor, isVisitor);
        RouteManager.start(MyPath.FollowAndFansActivity, mapParams, context);
    }

    public static void goSettingActivity(Context context) {
        RouteManager.start(MyPath.SettingActivity, context);
    }

    public static void goCancellationActivity(Context context) {
        RouteManager.start(MyPath.CancellationActivity, context);
    }

    public static void goCancellationByCodeActivity(Context context) {
        RouteManager.start(MyPath.CancellationByCodeActivity, context);
    }
}
