/*
 * Builds and sends analytics events for the policy subsidies screens through LogManager. Click
 * events (T022, T023, T024, T027) use the current activity as their source and carry an optional
 * JSON parameter string. Enter-page events pair the activity before the given one with the page
 * being entered. All methods are static and keep no state, so callers fire them directly from
 * click handlers and page setup.
 */
package net.vellarex.club.policysubsidies.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicySubsidiesLogUtils {

    /**
     * T022点击日志
     * @param type tab_type
     */
    public static void sendT022ClickLog(String type){
        // The tab type is wrapped as a one-key JSON object; if put fails, the error is logged and
        // the object is sent as it stands.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_type", type);
        } catch (JSONException e) {
            LogUtils.e(PolicySubsidiesLogUtils.class, e);
        }
        // Every click event here passes an empty third argument, and the source page is the simple
        // class name of ActivityUtils.getCurrent().
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T022", "", jsonObject.toString());
    }

    /**
     * T023-委托申报
     */
    public static void sendT023ClickLog(){
        // With no parameters, the params argument is an empty string rather than an empty JSON
        // object.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T023", "", "");
    }

    /**
     * T024点击日志
     * @param type tab_type
     */
    public static void sendT024ClickLog(String type){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_type", type);
        } catch (JSONException e) {
            LogUtils.e(PolicySubsidiesLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T024", "", jsonObject.toString());
    }

    /**
     * T027点击日志
     */
    public static void sendT027ClickLog(){
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T027", "", "");
    }

    /**
     * 名称：政策补贴详情页
     */
    public static void sendPolicySubsidiesDetailsActivityEnterPageLog(Activity activity, String id){
        // The detail id is the only parameter; an exception from put is swallowed rather than
        // logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        }catch (Exception e){

        }
        // The event is sent only when both the activity and the one before it exist. The earlier
        // activity's name is the from-page and the given activity's own name is the entered page.
        if(activity != null && ActivityUtils.getLast(activity) != null)
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(),
                    activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 名称：政策补贴-工商Fragment
     * 活动页：MfWorkbenchDataBoardFragment
     */
    public static void sendPolicySubsidiesBusinessFragmentEnterPageLog(Activity activity){
        // The JSON object stays empty, so the params sent are "{}".
        JSONObject jsonObject = new JSONObject();
        if (activity != null && ActivityUtils.getLast(activity) != null)
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(),
                    "MfWorkbenchDataBoardFragment", jsonObject.toString());
    }

    /**
     * 名称：政策补贴-政策大厅
     * 活动页：MfWorkbenchDataBoardFragment
     */
    public static void sendPolicySubsidiesHallFragmentEnterPageLog(Activity activity){
        // Uses the same target page name as the business fragment event, but the params are an
        // empty string instead of "{}".
        if(activity != null && ActivityUtils.getLast(activity) != null)
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(),
                "MfWorkbenchDataBoardFragment", "");
    }

    /**
     * 名称：政策补贴-收藏
     * 活动页：MfWorkbenchDataBoardFragment
     */
    public static void sendPolicySubsidiesMyCollectionFragmentEnterPageLog(Activity activity){
        // Applies the same guard as the other enter-page methods; the JSON object is built only
        // after the guard passes and stays empty.
        if(activity != null && ActivityUtils.getLast(activity) != null) {
            JSONObject jsonObject = new JSONObject();
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), "MfWorkbenchDataBoardFragment", jsonObject.toString());
        }
    }

}
