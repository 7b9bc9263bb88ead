/*
 * Builds analytics events and hands them to the shared LogManager singleton. A click log carries
 * an event code, the current activity's simple class name as the page, a module string and a JSON
 * parameter string. Most click logs add an spm value looked up from an integer key, unless the key
 * is the sentinel -666. Enter-page logs pair the activity before the given one with the current
 * activity. They are skipped when the given activity or its predecessor is missing. JSON errors
 * are logged through LogUtils and never stop the event from being sent.
 */
package net.vellarex.club.appuser.utils;

import android.app.Activity;

import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonwidget.bean.SelectViewButtonViewInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLogUtils {
    /***
     * 点击行为日志
     * T014
     */
    public static void sendT014ClickLog(String module) {
        // Shorthand that skips the tag reset and passes -666, so the event carries no spm and the
        // params serialize to {}.
        sendT014ClickLog(false, -666, module);
    }

    /**
     * When isNewStart is true, the LogManager tag array is reset before the spm is looked up and
     * the event is sent.
     */
    public static void sendT014ClickLog(boolean isNewStart, int spmKey, String module) {
        if (isNewStart) {
            LogManager.INSTANCE.resetTagArray();
        }
        JSONObject param = new JSONObject();
        // -666 表示不带 spm
        if (spmKey != -666) {
            // A failed put only drops the spm key; the error is logged and the click event below
            // is still sent.
            try {
                param.put("spm", LogManager.INSTANCE.getSpm(spmKey));
            } catch (JSONException e) {
                LogUtils.e(UserLogUtils.class, e);
            }
        }
        // Null becomes an empty module, so for example sendT014ClickLog(null) sends the module ""
        // rather than null.
        if (module == null) {
            module = "";
        }
        // Params are serialized even when empty: with key -666 the last argument is the string {}.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T014",
                module,
                param.toString());
    }

    /**
     * The source page is the activity that ActivityUtils.getLast returns for the given one, the
     * target is the current activity, and the extra is empty.
     */
    public static void sendUserIdentityListActivityV2EnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 点击行为日志
     * T028
     */
    public static void sendT028ClickLog(int spmKey) {
        // Same spm handling as T014, but the module is always empty and the tag array is never
        // reset.
        JSONObject param = new JSONObject();
        if (spmKey != -666) {
            try {
                param.put("spm", LogManager.INSTANCE.getSpm(spmKey));
            } catch (JSONException e) {
                LogUtils.e(UserLogUtils.class, e);
            }
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T028",
                "",
                param.toString());
    }

    /**
     * 点击行为日志
     * T040
     */
    public static void sendT040ClickLog(int spmKey) {
        // Identical to T028 apart from the event code.
        JSONObject param = new JSONObject();
        if (spmKey != -666) {
            try {
                param.put("spm", LogManager.INSTANCE.getSpm(spmKey));
            } catch (JSONException e) {
                LogUtils.e(UserLogUtils.class, e);
            }
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T040",
                "",
                param.toString());
    }

    /**
     * 选中标签-点击行为日志
     * T019
     */
    public static void sendT019ClickLog(List<SelectViewButtonViewInfo> data) {
        // Collects the label of each item whose isSelect is set, in list order. For example, A
        // selected, B not and C selected gives ["A","C"]. With nothing selected the params become
        // {"tag_name":[]}.
        JSONObject param = new JSONObject();
        try {
            JSONArray tag = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect) {
                    tag.put(data.get(i).label);
                }
            }
            param.put("tag_name", tag);
        } catch (JSONException e) {
            LogUtils.e(UserLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T019",
                "",
                param.toString());
    }

    /**
     * 点击行为日志
     * T020
     */
    public static void sendT020ClickLog(String module) {
        // The module is passed through as given, with no null-to-empty replacement as in T014, and
        // the params are the empty string rather than {}.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T020",
                module,
                "");
    }

    /**
     * 点击行为日志
     * T050
     */
    public static void sendT050ClickLog(int spmKey, int type) {
        // The type is always written first, and the catch covers any exception, so a failure while
        // adding the spm still leaves the type in place. Example: type 2 with key -666 gives
        // {"type":2}.
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
            if (spmKey != -666) {
                param.put("spm", LogManager.INSTANCE.getSpm(spmKey));
            }
        } catch (Exception e) {
            LogUtils.e(UserLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T050",
                "",
                param.toString());
    }

    /**
     * 点击行为日志
     * T049
     */
    public static void sendT049ClickLog() {
        // Sends only the code and page: module and params are both empty strings.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T049",
                "",
                "");
    }

    /**
     * 页面跳转日志
     */
    public static void sendUserIdentityAuthenticationActivityEnterPageLog(Activity activity) {
        // Same source and target rule as the identity list V2 enter-page log.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }


    /**
     * @日志事件代码     T169
     * @日志类型 点击行为日志
     */
    public static void sendT169ClickLog(int spmKey) {
        // Same spm pattern as T028, under code T169.
        JSONObject param = new JSONObject();
        if (spmKey != -666) {
            try {
                param.put("spm", LogManager.INSTANCE.getSpm(spmKey));
            } catch (JSONException e) {
                LogUtils.e(UserLogUtils.class, e);
            }
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T169",
                "",
                param.toString());
    }

    /**
     * 页面跳转日志
     */
    public static void sendUserNewCorporateIdentityActivityEnterPageLog(Activity activity, String extra) {
        // Like the other enter-page logs, but the caller's extra string is forwarded instead of an
        // empty one.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), extra);
        }
    }

    /**
     * 页面跳转日志
     */
    public static void sendUserPerfectCorporateIdentityActivityEnterPageLog(Activity activity) {
        // Identical to the identity authentication enter-page log.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }
}
