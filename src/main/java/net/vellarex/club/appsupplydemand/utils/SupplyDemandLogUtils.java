/*
 * Builds small JSON payloads for supply-and-demand click, page-entry and exposure analytics events
 * and hands them to the shared LogManager singleton. Click helpers take the page name from the
 * simple class name of the Activity that ActivityUtils reports as current. They put one to three
 * fields in a JSONObject and send it under a fixed event code such as T047, usually as the last
 * argument. Page-entry helpers instead pair the previous Activity's simple name with the given
 * Activity's and skip the call when there is no previous one. No state is kept between calls.
 */
package net.vellarex.club.appsupplydemand.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyDemandLogUtils {
    /**
     * Resolves the entrance code to an spm string through LogManager and sends it under the key
     * spm. The JSONException branch only logs, so a failed put still sends the payload, just
     * without that key.
     */
    public static void sendT047ClickLog(int entrance) {
        String spm = LogManager.INSTANCE.getSpm(entrance);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spm", spm);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        // The page name is read at send time, so the event is credited to whichever Activity is on
        // top when the click is logged.
        Class aClass = ActivityUtils.getCurrent().getClass();
        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T047", "", jsonObject.toString());
    }

    /**
     * Variant of the T047 click that sends the raw entrance number as page_type instead of a
     * resolved spm.
     */
    public static void sendT047ClickLog2(int entrance) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_type", entrance);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        // A payload is sent only for a positive entrance. For example, entrance 2 sends
        // {"page_type":2}, while 0 or a negative value sends an empty string.
        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T047", "", entrance > 0 ? jsonObject.toString() : "");
    }

    /**
     * Same spm-based payload as sendT047ClickLog, sent under event code T051.
     */
    public static void sendT051ClickLog(int entrance) {
        String spm = LogManager.INSTANCE.getSpm(entrance);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spm", spm);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T051", "", jsonObject.toString());
    }

    /**
     * Sends the type under the key type, with the same positive-only rule as sendT047ClickLog2.
     */
    public static void sendT052ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T052", "", type > 0 ? jsonObject.toString() : "");
    }

    /**
     * The int parameter is a code that LogManager resolves to the spm string actually sent.
     */
    public static void sendT053ClickLog(int spm) {
        String spmInfo = LogManager.INSTANCE.getSpm(spm);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spm", spmInfo);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T053", "", jsonObject.toString());
    }

    /**
     * The int state is stored under tab_name, and any Exception from the put is logged, not only
     * JSONException.
     */
    public static void sendT054ClickLog(int state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", state);
        } catch (Exception e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();
        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T054", "", jsonObject.toString());
    }

    public static void sendT055ClickLog(String id, int entrance) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // An entrance of -666 skips the spm lookup. For example, id "a1" with -666 sends
            // {"id":"a1"}, while any other entrance also adds the resolved spm.
            if (entrance != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpm(entrance));
            }
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T055", "", jsonObject.toString());
    }

    /**
     * Builds id and publisher_id, plus spm unless type is -666.
     */
    public static void sendT056ClickLog(int type, String id, String publisherId, boolean add) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("publisher_id", publisherId);
            if (type != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpm(type));
            }
        } catch (Exception e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        // The full JSON always goes in the third argument. The fourth argument gets the same JSON
        // only when add is true and an empty string otherwise.
        String addStr = add ? jsonObject.toString() : "";
        Class aClass = ActivityUtils.getCurrent().getClass();
        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T056", jsonObject.toString(), addStr);
    }

    /**
     * Unlike T052, the type is sent even when it is zero or negative.
     */
    public static void sendT057ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (Exception e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T057", "", jsonObject.toString());
    }

    public static void sendT058ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_type", type);
        } catch (JSONException e) {
            LogUtils.e(SupplyDemandLogUtils.class, e);
        }
        Class aClass = ActivityUtils.getCurrent().getClass();

        // Positive-only rule again: a type of 0 sends an empty payload.
        LogManager.INSTANCE.sendClickLog(aClass.getSimpleName(), "T058", "", type > 0 ? jsonObject.toString() : "");
    }

    /**
     * Entry log for the detail page with the id in the payload, and put failures are ignored
     * silently. Nothing is sent when activity is null or ActivityUtils finds no Activity before
     * it.
     */
    public static void sendSupplyDemandDetailActivityV2EnterPageLog(Activity activity, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
        }
        if (activity != null) {
            if (ActivityUtils.getLast(activity) != null) {
                // getLast is called once to test and again to read the name, so the source page is
                // the previous Activity at sending time.
                LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
            }
        }
    }

    /**
     * Same null and previous-Activity checks as the detail entry log, but with an empty payload.
     */
    public static void sendSupplyDemandDraftActivityEnterPageLog(Activity activity) {
        if (activity != null) {
            if (ActivityUtils.getLast(activity) != null) {
                LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
            }
        }
    }

    public static void sendSupplyDemandManageActivityEnterPageLog(Activity activity) {
        if (activity != null) {
            if (ActivityUtils.getLast(activity) != null) {
                LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), "");
            }
        }
    }

    public static void sendSupplyDemandFragmentEnterPageLog() {
        // The source page is empty and the target is the fixed name SupplyDemandFragment.
        LogManager.INSTANCE.sendEnterPageLog("", "SupplyDemandFragment", "");
    }

    /**
     * activity must be non-null, because getClass is called on it without a check. The duration is
     * passed through unchanged.
     */
    public static void sendSupplyDemandManageActivityExposureLog(Activity activity, long duration) {
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), duration);
    }
}
