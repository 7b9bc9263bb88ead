/*
 * Builds click tracking events and sends them through LogManager.INSTANCE. Each public method
 * packs its arguments into a JSONObject under fixed keys such as "id", "tab_name" or "type". It
 * then sends the event id, the simple class name of the activity returned by
 * ActivityUtils.getCurrent() as the page name, and the JSON text as the payload. Most methods call
 * LogManager directly; sendT146ClickLog and sendT223ClickLog go through the private sendClickLog
 * helpers, and sendT274ClickLog uses a LogManager overload that takes only the event id and the
 * JSON object. A JSONException is logged, and the event is still sent with whatever keys were
 * already added.
 */
package net.vellarex.club.sdep.utils;

import android.app.Activity;

import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SDEPLogUtils {
    /**
     * 设置当前页面的普通点击事件 埋点
     *
     * @param eventId 事件id
     */
    private static void sendClickLog(String eventId) {
        // Payload-less form: the third and fourth arguments are empty strings, as in
        // sendT142ClickLog and sendT151ClickLog.
        Activity activity = ActivityUtils.getCurrent();
        String className = activity.getClass().getSimpleName();
        LogManager.INSTANCE.sendClickLog(className, eventId, "", "");
    }

    private static void sendClickLog(String eventId, JSONObject object) {
        // A null object falls back to the payload-less form, so toString is never called on null.
        if (object == null) {
            sendClickLog(eventId);
            return;
        }
        Activity activity = ActivityUtils.getCurrent();
        String className = activity.getClass().getSimpleName();
        LogManager.INSTANCE.sendClickLog(className, eventId, "",
                object.toString());
    }

    public static void sendT138ClickLog(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            // With a null argument, org.json's put removes the key instead of storing it, so the
            // payload becomes "{}"; the same holds for every put of a possibly null argument
            // below.
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T138",
                "", eventObject.toString());
    }

    public static void sendT139ClickLog(String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T139",
                "", eventObject.toString());
    }

    public static void sendT140ClickLog(String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T140",
                "", eventObject.toString());
    }

    public static void sendT141ClickLog(String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T141",
                "", eventObject.toString());
    }

    /**
     * Sends only the page name and event id, with no payload.
     */
    public static void sendT142ClickLog() {
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T142",
                "", "");
    }

    public static void sendT143ClickLog(String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T143",
                "", eventObject.toString());
    }

    public static void sendT144ClickLog(String search) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("search", search);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T144",
                "", eventObject.toString());
    }

    /**
     * 选中标签名以逗号拼接后上报
     */
    public static void sendT145ClickLog(List<SDEPTabInfo> lists) {
        JSONObject eventObject = new JSONObject();
        // A null or empty list skips the join, and the event is still sent with a "{}" payload.
        if (lists != null) {
            if (lists.size() > 0) {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    int i = 0;
                    for (SDEPTabInfo labelName : lists) {
                        // The index i marks the last element so that no trailing comma is added:
                        // labels A, B and C give "A,B,C", and a single label gives just its name.
                        if (i == (lists.size() - 1)) {
                            stringBuilder.append(labelName.getLabelName());
                        } else {
                            stringBuilder.append(labelName.getLabelName());
                            stringBuilder.append(",");
                        }
                        i++;
                    }
                    eventObject.put("tab_name", stringBuilder.toString());
                } catch (JSONException e) {
                    LogUtils.e(SDEPLogUtils.class, e);
                }
            }
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T145",
                "", eventObject.toString());
    }

    public static void sendT146ClickLog(String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        // Routed through the helper, which sends the same four values that the inline calls in the
        // other methods pass.
        sendClickLog("T146", eventObject);
    }

    /**
     * Shares event id T146 with sendT146ClickLog but sends a "tab_name" key instead of "id", so
     * the two can only be told apart by payload key.
     */
    public static void sendT146ClickLog2(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T146",
                "", eventObject.toString());
    }

    /**
     * T147 to T150 are sent as click logs like the rest, each with only a "tab_name" key.
     */
    public static void sendT147Log(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("tab_name", tabName);
        } catch (Exception e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T147",
                "", eventObject.toString());

    }

    public static void sendT148Log(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T148",
                "", eventObject.toString());

    }

    public static void sendT149Log(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T149",
                "", eventObject.toString());

    }

    public static void sendT150Log(String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T150",
                "", eventObject.toString());

    }

    public static void sendT151ClickLog() {
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), "T151",
                "", "");
    }

    /**
     * Type is stored as a JSON number and id as a string: type 2 with id "42" gives
     * {"type":2,"id":"42"}.
     */
    public static void sendT223ClickLog(int type, String id) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("type", type);
            eventObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        sendClickLog("T223", eventObject);
    }

    public static void sendT274ClickLog(String thematic_id, String tabName) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("thematic_id", thematic_id);
            eventObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(SDEPLogUtils.class, e);
        }
        // No page name is passed here; this LogManager overload receives the event id and the JSON
        // object itself rather than its text.
        LogManager.INSTANCE.sendClickLog("T274", eventObject);
    }

}
