/*
 * Builds JSON extra payloads for the dynamic module's analytics events and passes them, serialized
 * with toString, to the LogManager singleton. The page name is an Activity's simple class name,
 * taken either from the passed Activity or from ActivityUtils. Any JSONException from put is
 * caught, so the event is still sent with the fields added before the failure.
 */
package net.vellarex.club.dynamic.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：动态模块日志封装
 */
public class DynamicLogUtils {
    /**
     * 描述：T193点击日志
     * @param typeName 动态类型名称
     */
    public static void sendT193ClickLog(String typeName){
        JSONObject extraSend = new JSONObject();
        try {
            extraSend.put("type_name", typeName);
        } catch (JSONException e) {
        }
        // The page comes from ActivityUtils.getCurrent(), and the event code and an empty third
        // argument are passed as-is.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T193", "", extraSend.toString());
    }

    /**
     * 描述：T226点击日志
     */
    public static void sendT226ClickLog(int publishType, String article_id){
        JSONObject extraSend = new JSONObject();
        try {
            extraSend.put("type", publishType);
            // The article_id parameter is stored under the "official_id" key.
            extraSend.put("official_id", article_id);
        } catch (JSONException e) {
            LogUtils.e(ActivityUtils.getCurrent().getClass(), e);
        }
        // The click is sent only when a current activity exists; otherwise nothing is logged.
        if (null != ActivityUtils.getCurrent() && null != ActivityUtils.getCurrent().getClass())
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                    "T226", "", extraSend.toString());
    }

    /**
     * 描述：登录注册流程日志
     */
    public static void saveLoginRegisterLog(Activity activity, int publish_type, String article_id){
        JSONObject extraSend = new JSONObject();
        JSONObject extraReceive = new JSONObject();
        try {
            extraSend.put("publish_type", publish_type);
            extraReceive.put("article_id", article_id);
        } catch (JSONException e) {
            LogUtils.e(DynamicLogUtils.class, e);
        }
        // The source page is the passed activity and the target is the fixed name
        // "VerifyActivity". publish_type goes in the send extra and article_id in the receive
        // extra.
        LogManager.INSTANCE.saveLoginRegisterLogRequest(activity.getClass().getSimpleName(), "VerifyActivity",
                extraSend.toString(), extraReceive.toString(), "T004");
    }

    /**
     * 描述：动态详情页页面进入
     */
    public static void sendDynamicDetailsActivityV2EnterPageLog(Activity activity, String id){
        JSONObject extraSend = new JSONObject();
        JSONObject extraReceive = new JSONObject();
        try {
            // publish_type is read from the static LogManager.LogPublishType rather than from a
            // parameter, so it holds whatever value was last stored there.
            extraSend.put("publish_type", LogManager.LogPublishType);
            extraReceive.put("article_id", id);
        } catch (JSONException e) {
            LogUtils.e(DynamicLogUtils.class, e);
        }
        // Each of the previous page (from getLast) and the current page becomes an empty string
        // when its activity is null.
        LogManager.INSTANCE.sendEnterPageLog(null == ActivityUtils.getLast(activity) ? "" : ActivityUtils.getLast(activity).getClass().getSimpleName(),
                null == ActivityUtils.getCurrent() ? "" : ActivityUtils.getCurrent().getClass().getSimpleName(),
                extraSend.toString(), extraReceive.toString());
    }

    /**
     * 描述：动态详情页曝光日志
     */
    public static void sendDynamicDetailsActivityV2ExposureLog(Activity activity, String id, long exposureTime){
        JSONObject extraSend = new JSONObject();
        JSONObject extraReceive = new JSONObject();
        try {
            extraSend.put("publish_type", LogManager.LogPublishType);
            extraReceive.put("article_id", id);
        } catch (JSONException e) {
            LogUtils.e(DynamicLogUtils.class, e);
        }
        // Here the page name comes straight from the passed activity, and exposureTime is
        // forwarded unchanged.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), extraSend.toString(), extraReceive.toString(), exposureTime);
    }
}
