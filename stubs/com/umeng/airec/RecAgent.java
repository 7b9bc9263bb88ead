// Stand-in for Umeng's AI recommendation SDK (com.umeng.airec), not served: keeps the user and the behaviour events
// here instead of sending them.
package com.umeng.airec;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecAgent {

    private static final String TAG = "RecAgent";
    private static final List<String> EVENTS = new ArrayList<>();
    private static boolean debugMode;
    private static String userId;
    private static boolean login;

    public enum BHV_EVT_TYPE {
        expose,
        click
    }

    private RecAgent() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean init() {
        return true;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setLogin(boolean isLogin) {
        login = isLogin;
    }

    public static void onRecEvent(Context context, String traceId, String traceInfo, String itemId, String itemType,
                                  Map<String, String> attributes, BHV_EVT_TYPE bhvType, String bhvValue, String bizId,
                                  String sceneId) {
        String event = bhvType + " item=" + itemId + " type=" + itemType + " value=" + bhvValue + " biz=" + bizId
                + " scene=" + sceneId + " user=" + userId + " login=" + login + " attrs=" + attributes;
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
        if (debugMode) {
            Log.d(TAG, event);
        }
    }
}
