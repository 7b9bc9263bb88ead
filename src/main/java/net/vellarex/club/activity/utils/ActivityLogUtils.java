/*
 * Builds click, page-enter, login-register and exposure log events and hands them to
 * LogManager.INSTANCE. Click events carry a fixed event code plus either a content string or a
 * JSONObject of named fields. Page-enter events name the previous and current pages by the simple
 * class name of their activities. A JSONException from put is logged through LogUtils and does not
 * stop the event. Every method is static and keeps no state, so they can be called in any order.
 */
package net.vellarex.club.activity.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogUtils {

    /**
     * 进入商学院日志埋点
     * @param content 埋点内容
     */
    public static void sendT011ClickLog(String content) {
        // The page is the simple class name of the activity ActivityUtils.getCurrent returns, so a
        // current activity must exist. content is sent as is and the last argument is empty.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T011", content, "");
    }
    /**
     * 进入玩乐训学日志埋点
     */
    public static void sendT207ClickLog() {
        // Uses the same page lookup as sendT011ClickLog, with both trailing arguments empty.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T207","", "");
    }

    /**
     * 点击玩乐训学顶部活动栏日志埋点
     * @param tabName 栏目名称id
     */
    public static void sendT271ClickLog(int tabName) {
        // The tab id goes into the JSON as a number under tab_name; for example 3 gives
        // {"tab_name":3}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T271", jsonObject);
    }

    /**
     * 点击顶部活动栏标签日志埋点
     * @param tabName 栏目名称id
     */
    public static void sendT272ClickLog(int tabName) {
        // Builds the same payload as sendT271ClickLog but sends it under event code T272.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", tabName);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T272", jsonObject);
    }

    /**
     * 点击活动日志
     * @param activityId        活动id
     * @param resources         活动资源位
     */
    public static void sendT275ClickLog(String activityId,String resources) {
        // A null activityId or resources is left out of the payload, because JSONObject.put with a
        // null value removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activity_id", activityId);
            jsonObject.put("content", resources);

        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T275", jsonObject);
    }

    /**
     * 点击活动专题日志
     * @param thematicId        活动专辑id
     * @param resources        轮播图内容
     */
    public static void sendT273ClickLog(String thematicId,String resources) {
        // Has the same shape as T275, with thematic_id in place of activity_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thematic_id", thematicId);
            jsonObject.put("content", resources);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T273", jsonObject);
    }

    /**
     * 点击浏览到底活动天数
     * @param thematicId        活动专辑id
     * @param activityId        活动id
     */
    public static void sendT279ClickLog(String thematicId,String activityId) {
        // Sends both ids together under event code T279; a null id drops that key in the same way
        // as in T275.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thematic_id", thematicId);
            jsonObject.put("activity_id", activityId);

        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T279", jsonObject);
    }

    /**
     * 点击进入活动日志埋点
     * @param thematicId       活动专题id
     */
    public static void sendT278ClickLog(String thematicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thematic_id", thematicId);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T278", jsonObject);
    }

    /**
     * 活动详情页 进入日志
     */
    public static void sendActivityDetailsActivityEnterPageLog(Activity fromActivity, String activityId) {
        // Two JSON objects are built here. publish_type goes into the first and activity_id into
        // the second, and each is passed to sendEnterPageLog as its own string argument.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_params = new JSONObject();
        try {
            jsonObject.put("publish_type", 8);
            jsonObject_params.put("activity_id", activityId);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }

        // Nothing is sent when fromActivity is null or ActivityUtils.getLast returns null for it;
        // the JSON built above is then dropped.
        if (fromActivity == null || ActivityUtils.getLast(fromActivity) == null) {
            return;
        }

        // The source page is the class name of what getLast returns for fromActivity; the target
        // page is the class name of the current activity.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(fromActivity).getClass().getSimpleName()
                , ActivityUtils.getCurrent().getClass().getSimpleName()
                , jsonObject.toString()
                , jsonObject_params.toString());
    }

    /**
     * 活动推广报名界面  进入日志
     */
    public static void sendActivityPromotionRegisterActivityV3EnterPageLog(Activity fromActivity, String ckey) {
        // Any Exception is caught here, not only JSONException. Only one JSON object is sent, with
        // no separate params argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }

        // Uses the same guard and page naming as sendActivityDetailsActivityEnterPageLog.
        if (fromActivity == null || ActivityUtils.getLast(fromActivity) == null) {
            return;
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(fromActivity).getClass().getSimpleName()
                , ActivityUtils.getCurrent().getClass().getSimpleName()
                , jsonObject.toString());
    }

    /**
     * 活动推广报名成功界面 进入日志
     */
    public static void sendActivityPromotionRegisterDetailActivityV3EnterPageLog(Activity fromActivity, String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }

        // Works the same way as sendActivityPromotionRegisterActivityV3EnterPageLog; only ckey is
        // sent.
        if (fromActivity == null || ActivityUtils.getLast(fromActivity) == null) {
            return;
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(fromActivity).getClass().getSimpleName()
                , ActivityUtils.getCurrent().getClass().getSimpleName()
                , jsonObject.toString());
    }

    /**
     * 保存登录注册日志
     */
    public static void saveLoginRegisterLog(Activity preActivity, int publishTye, String id) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_params = new JSONObject();

        try {
            jsonObject.put("publish_type", publishTye);
            jsonObject_params.put("activity_id", id);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }

        // preActivity is dereferenced without a null check, so it must be non-null. The target
        // page is always VerifyActivity and the event code is always T004; publishTye and id are
        // passed through.
        LogManager.INSTANCE.saveLoginRegisterLogRequest(preActivity.getClass().getSimpleName()
                , "VerifyActivity"
                , jsonObject.toString()
                , jsonObject_params.toString()
                , "T004");
    }

    /**
     * 保存活动详情页曝光日志
     *
     * @param aty        Activity实例化对象
     * @param activityID 活动详情ID
     * @param moment     停留时长
     */
    public static void sendActivityDetailsActivityExposureLog(Activity aty, String activityID, long moment) {
        // Each put has its own try, so a failure in the first still lets activity_id be added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("publish_type", 8);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        JSONObject jsonObject_params = new JSONObject();
        try {
            jsonObject_params.put("activity_id", activityID);
        } catch (JSONException e) {
            LogUtils.e(ActivityLogUtils.class, e);
        }
        // aty must be non-null, since its class name is read. moment is passed through unchanged.
        LogManager.INSTANCE.sendExposureLog(aty.getClass().getSimpleName()
                , jsonObject.toString()
                , jsonObject_params.toString()
                , moment);
    }
}
