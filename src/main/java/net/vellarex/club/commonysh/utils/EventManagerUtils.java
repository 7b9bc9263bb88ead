/*
 * Brings the app to a tab of the main screen. When isNeedShow is true, the main activity is opened
 * first. Then a Select_Tab_Event carrying the tab name is sent through EventManager.
 * sendBusinessOpportunity routes straight to the supply-demand page instead.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

public class EventManagerUtils {

    public static void sendBusinessOpportunity(Context context, boolean isNeedShow) {
        SupplyDemandRouteUtil.goSupplyDemand(context);
    }

    public static void sendActivity(Context context, boolean isNeedShow) {
        // The default tab name is "Activity".
        sendActivity(context, isNeedShow, "Activity");
    }

    public static void sendActivity(Context context, boolean isNeedShow, String sp) {
        sendActivity(context, isNeedShow, sp, null);
    }

    public static void sendActivity(Context context, boolean isNeedShow, String sp, String tag) {
        // Navigation starts before the event is sent, and the event is sent whether or not
        // isNeedShow is set.
        if (isNeedShow)
            MainRouteUtils.goMainActivity(context);
        //活动
        EventManager.send(MainEvent.Select_Tab_Event, sp);
    }

    public static void sendActivity(Context context, String para) {
        // para is the tab name, and the main activity is always opened first.
        sendActivity(context, true, para);
    }

    public static void sendInterpersonal(Context context, boolean isNeedShow) {
        if (isNeedShow)
            MainRouteUtils.goMainActivity(context);
        //人脉
        EventManager.send(MainEvent.Select_Tab_Event, "Interpersonal");
    }

    public static void sendMy(Context context, boolean isNeedShow) {
        if (isNeedShow)
            MainRouteUtils.goMainActivity(context);
        //我的
        EventManager.send(MainEvent.Select_Tab_Event, "My");
    }

}
