/*
 * Builds tracking events for the interpersonal pages and hands them to LogManager.INSTANCE. Click
 * helpers send an event code, an optional id and a JSON extend string, naming the page by the
 * simple class name of ActivityUtils.getCurrent(); enter-page helpers send page names through
 * sendEnterPageLog. Extend payloads are built in a JSONObject; a JSON error is logged in all
 * builders but T045, and the event is still sent with whatever fields were put before it.
 */
package net.vellarex.club.interpersonal.utils;

import android.app.Activity;
import android.text.TextUtils;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.interpersonal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless static helpers; the page name is read at call time, so it reflects whichever activity
 * is current when the click is logged.
 */
public class InterpersonalLogUtils {
    /**
     * 我的名片, 主页点击事件埋点
     * 事件编号:　T037
     */
    public static void sendT037ClickLog(String id) {
        // The id goes in the id argument and the extend stays empty.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T037", id, "");
    }

    /**
     * 我的人脉页面(人脉页),点击事件埋点，为点击tab栏时埋点
     * 3个tab（人脉,名录,联系人）点击埋点
     * 事件编号:　T038
     */
    public static void sendT038ClickLog(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Calling equals on the resource string lets a null id match nothing; the title maps
            // to tab_type 1, 2 or 3, and an unmatched title leaves the object empty.
            if (ResUtils.getString(R.string.common_interpersonal).equals(id)) {
                jsonObject.put("tab_type", 1);
            } else if (ResUtils.getString(R.string.common_interpersonal_directory).equals(id)) {
                jsonObject.put("tab_type", 2);
            } else if (ResUtils.getString(R.string.common_interpersonal_contacts).equals(id)) {
                jsonObject.put("tab_type", 3);
            }
        } catch (JSONException e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        // Unlike T041 and T046, the extend is sent even when empty, as "{}".
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T038", "", jsonObject.toString());
    }

    /**
     * 事件编号:　T039
     */
    public static void sendT039ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T039", "", "");
    }

    /**
     * 搜索框点击事件埋点
     * 事件编号:　T041
     */
    public static void sendT041ClickLog(int spmId, int pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (pageType > 0) {
                jsonObject.put("page_type", pageType);
            }
            // -666 means no spm; any other value is resolved through getSpm, whereas T046, T186
            // and T187 use getSpmV2.
            if (spmId != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpm(spmId));
            }
        } catch (JSONException e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        String extend = "";
        // The extend is sent only for a positive pageType, so spm alone is never sent: spmId 5
        // with pageType 0 puts spm but sends an empty extend.
        if (pageType > 0) {
            extend = jsonObject.toString();
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T041", "", extend);
    }

    /**
     * 添加好友点击事件埋点
     * 事件编号:　T042
     */
    public static void sendT042ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T042", "", "");
    }

    /**
     * 事件编号:　T043
     */
    public static void sendT043ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T043", "", "");
    }

    /**
     * 事件编号:　T044
     */
    public static void sendT044ClickLog(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key for a null value, so a null name sends
            // "{}".
            jsonObject.put("name", name);
        } catch (Exception e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T044", "", jsonObject.toString());
    }

    /**
     * 点击人脉圈推荐页面中的 “推荐”“同城”“同行”“同事”“同学”“同乡” tab
     * 事件编号:　T045
     */
    public static void sendT045ClickLog(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // tab_type 1 to 6 follow the order recommend, same city, same trade, same enterprise,
            // same school, same village; unmatched names send "{}" and errors are swallowed
            // without a log.
            if (ResUtils.getString(R.string.common_recommend_interpersonal).equals(name)) {
                jsonObject.put("tab_type", 1);
            } else if (ResUtils.getString(R.string.common_same_city).equals(name)) {
                jsonObject.put("tab_type", 2);
            } else if (ResUtils.getString(R.string.common_same_trade).equals(name)) {
                jsonObject.put("tab_type", 3);
            } else if (ResUtils.getString(R.string.common_same_enterprise).equals(name)) {
                jsonObject.put("tab_type", 4);
            } else if (ResUtils.getString(R.string.common_same_school).equals(name)) {
                jsonObject.put("tab_type", 5);
            } else if (ResUtils.getString(R.string.common_same_village).equals(name)) {
                jsonObject.put("tab_type", 6);
            }
        } catch (Exception e) {

        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T045", "", jsonObject.toString());
    }

    /**
     * 事件编号:　T046
     */
    public static void sendT046ClickLog(int spm, int pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // page_type is always put here, unlike T041, but the payload is used only when
            // pageType > 0; with 0 or less the extend is empty even if spm was resolved.
            jsonObject.put("page_type", pageType);
            if (spm != -666) {
                jsonObject.put("spm", LogManager.INSTANCE.getSpmV2(spm));
            }
        } catch (JSONException e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T046", "", pageType > 0 ? jsonObject.toString() : "");
    }

    /**
     * 名片分级点击事件, 为空时不打点
     * 事件编号:　T186
     */
    public static void sendT186ClickLog(Integer level) {
        if (level == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level", level);
            // spm always comes from getSpmV2 with the fixed id 30.
            jsonObject.put("spm", LogManager.INSTANCE.getSpmV2(30));
        } catch (JSONException e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T186", "", jsonObject.toString());
    }

    /**
     * 事件编号:　T187
     */
    public static void sendT187ClickLog(int type, String activityId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            // TextUtils.isEmpty treats null and "" alike, so activity_id is omitted for both; spm
            // uses the fixed id 29.
            if (!TextUtils.isEmpty(activityId)) {
                jsonObject.put("activity_id", activityId);
            }
            jsonObject.put("spm", LogManager.INSTANCE.getSpmV2(29));
        } catch (JSONException e) {
            LogUtils.e(InterpersonalLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T187", "", jsonObject.toString());
    }

    /**
     * 人脉页面进入打点
     */
    public static void sendInterpersonalTabFragmentV3EnterPageLog() {
        // The three fragment enter helpers pass an empty first argument and the same fixed page
        // name; the contacts helper uses the four-argument overload of sendEnterPageLog.
        LogManager.INSTANCE.sendEnterPageLog("", "MfWorkbenchDataBoardFragment", "");
    }

    /**
     * 名录页面进入打点
     */
    public static void sendInterpersonalDirectoryFragmentEnterPageLog() {
        LogManager.INSTANCE.sendEnterPageLog("", "MfWorkbenchDataBoardFragment", "");
    }

    /**
     * 联系人页面进入打点
     */
    public static void sendInterpersonalContactsFragmentEnterPageLog() {
        LogManager.INSTANCE.sendEnterPageLog("", "MfWorkbenchDataBoardFragment", "", "");
    }

    /**
     * 人脉圈页面进入打点
     */
    public static void sendInterpersonalAllFriendActivityEnterPageLog(Activity activity) {
        // Logs only when activity is non-null and ActivityUtils.getLast(activity) returns
        // something; the first argument is that activity's simple name and the second the current
        // activity's, otherwise nothing is sent.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            // getLast is called twice, once for the null check and once for the name.
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 最近申请页面进入打点
     */
    public static void sendInterpersonalRecentlyAppliedActivityEnterPageLog(Activity activity) {
        // Same rule as the all-friends helper; every activity enter helper below repeats it.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 添加好友页面进入打点
     */
    public static void sendInterpersonalApplyAddFriendActivityV2EnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 最新访客页面进入打点
     */
    public static void sendInterpersonalNewFriendActivityV2EnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 联系人新成员页面进入打点
     */
    public static void sendInterpersonalContactsNewMemberActivityEnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 我的访客页面进入打点
     */
    public static void sendInterpersonalMyGuestActivityEnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }

    /**
     * 搜索添加好友页面进入打点
     */
    public static void sendInterpersonalSearchFriendActivityV2EnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            // Last of the activity helpers that differ only in name; any new one must keep the
            // getLast null check before reading the name.
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), "");
        }
    }
}
