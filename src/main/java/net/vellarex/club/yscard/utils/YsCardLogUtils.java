/*
 * Builds and sends the card module's tracking events through LogManager. Older events pass the
 * current activity's simple class name, an event code, a content string and a JSON string. Newer
 * ones pass only the code and, when needed, a JSONObject. Some payloads carry an spm code looked
 * up by a numeric id, and -666 leaves spm out. The enter-page helpers instead pair the activity
 * before the given one with the current activity.
 */
package net.vellarex.club.yscard.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点工具类
 */
public class YsCardLogUtils {
    /**
     * Always uses spm id 36 through the V2 lookup; a JSONException is logged and the event still
     * goes out with whatever keys were already set.
     */
    public static void sendT034ClickLog(String content) {
        JSONObject jsonObject = new JSONObject();
        int spmId = 36;
        String spmCode = LogManager.INSTANCE.getSpmV2(spmId);
        try {
            jsonObject.put("type", content);
            jsonObject.put("spm", spmCode);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T034", "", jsonObject.toString());
    }

    public static void sendT035ClickLog(boolean reset, int spmId, int type) {
        // The reset comes first, ahead of the spm lookup below.
        if (reset) {
            LogManager.INSTANCE.resetTagArrayV2();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            // -666 means the event is sent without spm; type is put either way.
            if (spmId != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpmV2(spmId));
            }
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T035", "", jsonObject.toString());
    }

    public static void sendT060ClickLog(String content) {
        // The content travels as its own argument, with an empty JSON part.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T060", content, "");
    }

    public static void sendT061ClickLog(String content) {
        int spmId = 31;
        String spmCode = LogManager.INSTANCE.getSpmV2(spmId);
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is swallowed without logging.
            jsonObject.put("spm", spmCode);
        } catch (JSONException ignored) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T061", content, jsonObject.toString());
    }

    public static void sendT172ClickLog(boolean reset, int spmId) {
        if (reset) {
            // Uses the non-V2 reset and spm lookup, unlike T035.
            LogManager.INSTANCE.resetTagArray();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (spmId != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpm(spmId));
            }
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T172", "", jsonObject.toString());
    }

    public static void sendT175ClickLog(JsonArray demandId, JsonArray interpersonalId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The Gson arrays are put into the org.json object as they are; a null array leaves
            // its key out, since org.json's put removes a key given null.
            jsonObject.put("demandId", demandId);
            jsonObject.put("interpersonalId", interpersonalId);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T175", "", jsonObject.toString());
    }

    public static void sendT188ClickLog(int status, JsonObject jsonObject, YSCardInfoV2 info) {
        // Nothing is sent without a payload, a non-empty prepayid and card info; for {"prepayid":
        // "abc"} the order id becomes abc.
        if (jsonObject == null) {
            return;
        }
        String prepayid = null;
        JsonElement prepayidJE = jsonObject.get("prepayid");
        if (prepayidJE != null) {
            prepayid = prepayidJE.getAsString();
        }
        if (TextUtils.isEmpty(prepayid)) {
            return;
        }

        if (info == null) {
            return;
        }

        int spmId = 33;
        String spmCode = LogManager.INSTANCE.getSpmV2(spmId);
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("spm", spmCode);
            jsonObject1.put("orderId", prepayid);
            jsonObject1.put("pay_status", status);
            // The type field is derived from the card level by YSCardResUtils.
            jsonObject1.put("type", YSCardResUtils.getPayLogType(info.getLevel()));
        } catch (JSONException ignored) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T188", "", jsonObject1.toString());
    }

    public static void sendT241ClickLog() {
        // The events without arguments send only their code.
        LogManager.INSTANCE.sendClickLog("T241");
    }

    public static void sendT242ClickLog() {
        LogManager.INSTANCE.sendClickLog("T242");
    }

    public static void sendT243ClickLog(String tabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        // Newer events hand over the JSONObject itself rather than its string, with no activity
        // name.
        LogManager.INSTANCE.sendClickLog("T243", jsonObject);
    }

    public static void sendT244ClickLog(String tabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The tab name is sent under module_name, not tab_name.
            jsonObject.put("module_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T244", jsonObject);
    }

    public static void sendT245ClickLog() {
        LogManager.INSTANCE.sendClickLog("T245");
    }

    public static void sendT246ClickLog() {
        LogManager.INSTANCE.sendClickLog("T246");
    }

    public static void sendT247ClickLog(int grade, String tabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("grade", grade);
            // The name is sent as grade_name next to the numeric grade.
            jsonObject.put("grade_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T247", jsonObject);
    }

    public static void sendT248ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T248", jsonObject);
    }

    public static void sendT249ClickLog() {
        LogManager.INSTANCE.sendClickLog("T249");
    }

    public static void sendT250ClickLog() {
        LogManager.INSTANCE.sendClickLog("T250");
    }

    public static void sendT251ClickLog() {
        LogManager.INSTANCE.sendClickLog("T251");
    }

    public static void sendT252ClickLog(String equityId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("equity_id", equityId);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T252", jsonObject);
    }

    public static void sendT253ClickLog(int type, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // T253, T254 and T256 share this shape of type plus id.
            jsonObject.put("type", type);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T253", jsonObject);
    }

    public static void sendT254ClickLog(int type, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T254", jsonObject);
    }

    public static void sendT255ClickLog() {
        LogManager.INSTANCE.sendClickLog("T255");
    }

    public static void sendT256ClickLog(int type, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T256", jsonObject);
    }

    public static void sendT257ClickLog() {
        LogManager.INSTANCE.sendClickLog("T257");
    }

    public static void sendT238ClickLog() {
        LogManager.INSTANCE.sendClickLog("T238");
    }

    public static void sendT258ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(YsCardLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T258", jsonObject);
    }

    public static void sendYSCardGradeActivityEnterPageLog(Activity activity) {
        // Nothing is logged without an activity or one before it; the previous activity is sent as
        // the source page and the current one as the target, with an empty ext object.
        if (activity == null) {
            return;
        }
        if (ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject extJsonObject = new JSONObject();
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), extJsonObject.toString());
    }

    public static void sendYSCardBuyRecordEnterPageLog(Activity activity) {
        // Builds the same log as the grade page helper above.
        if (activity == null) {
            return;
        }
        if (ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject extJsonObject = new JSONObject();
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), extJsonObject.toString());
    }

}
